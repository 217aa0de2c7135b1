/*
 * Declares its own CommonResponse type, adding nothing to the parent.
 */
package com.telvolio.models.response;

public class MovieTicketPostResponse extends CommonResponse {
}
