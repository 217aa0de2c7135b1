package com.telvolio.models.response;

/**
 * exist tells whether an account is registered for the phone number.
 */
public class PhoneNumberCheckResponse extends CommonResponse {

    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
