// Stand-in for the Braintree SDK's InvalidArgumentException (Braintree is an outside billing service).
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
