/*
 * Adds nothing to CommonResponse; it only gives the send-message reply its own type.
 */
package com.telvolio.models.data;

import com.telvolio.models.response.CommonResponse;

public class SendMessageResponse extends CommonResponse {
}
