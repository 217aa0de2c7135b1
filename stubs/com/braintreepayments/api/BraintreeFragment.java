// Stand-in for the Braintree SDK's BraintreeFragment (com.braintreepayments.api:braintree;
// Braintree is an outside billing service): holds the authorization and the listeners that
// Card.tokenize answers.
package com.braintreepayments.api;

import android.app.Activity;
import android.text.TextUtils;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeListener;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {
    final List<BraintreeListener> listeners = new ArrayList<>();

    private BraintreeFragment() {
    }

    public static BraintreeFragment newInstance(Activity activity, String authorization) throws InvalidArgumentException {
        if (activity == null || TextUtils.isEmpty(authorization)) {
            throw new InvalidArgumentException("Authorization provided is invalid: " + authorization);
        }
        return new BraintreeFragment();
    }

    public <T extends BraintreeListener> void addListener(T listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
