/*
 * Delivers a single string result to its caller.
 */
package com.telvolio.screens.helpers;

public interface StringCallback {
    void onStringReceived(String value);
}
