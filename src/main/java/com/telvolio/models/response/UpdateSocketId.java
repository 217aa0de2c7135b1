/*
 * An empty subclass whose fields all come from CommonResponse.
 */
package com.telvolio.models.response;

public class UpdateSocketId extends CommonResponse {
}
