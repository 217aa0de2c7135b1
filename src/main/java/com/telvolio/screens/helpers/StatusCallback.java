/*
 * Reports whether an operation succeeded or failed, without any result data.
 */
package com.telvolio.screens.helpers;

public interface StatusCallback {
    void onSuccess();

    void onError();
}
