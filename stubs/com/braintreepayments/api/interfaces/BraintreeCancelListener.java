// Stand-in for the Braintree SDK's BraintreeCancelListener (Braintree is an outside billing service).
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
