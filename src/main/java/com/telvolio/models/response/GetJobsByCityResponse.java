/*
 * Adds nothing to CommonResponse, so only the shared reply fields are read.
 */
package com.telvolio.models.response;

public class GetJobsByCityResponse extends CommonResponse {
}
