// Stand-in for the Braintree SDK's BraintreeListener (Braintree is an outside billing service).
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
