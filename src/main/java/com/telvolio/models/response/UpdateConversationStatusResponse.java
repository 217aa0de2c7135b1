/*
 * Adds nothing to CommonResponse, so only the type tells this reply apart.
 */
package com.telvolio.models.response;

public class UpdateConversationStatusResponse extends CommonResponse {
}
