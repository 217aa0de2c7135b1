// Stand-in for the Braintree SDK's BraintreeErrorListener (Braintree is an outside billing service).
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {
    void onError(Exception error);
}
