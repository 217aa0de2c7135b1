/*
 * Declares no members, so callers read only what CommonResponse provides.
 */
package com.telvolio.models.response;

public class WithdrawPaymentResponse extends CommonResponse {
}
