package com.telvolio.models.response;

/**
 * The fields every service reply carries: the success flag, the status code and the message.
 */
public class CommonResponse {

    private boolean success;
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
