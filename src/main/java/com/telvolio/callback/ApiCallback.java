/*
 * Receives a response object, a success signal, or an error code.
 */
package com.telvolio.callback;

public interface ApiCallback {
    void onResponse(Object response);

    void onSuccess();

    void onErrorCode(int code);

    void onError(int code, String error);
}
