// Stand-in for the Braintree SDK's Card tokenizer (Braintree is an outside billing service).
// tokenize answers on the main looper: DECLINED (BraintreeErrorListener.onError) unless a test's
// own call Card.setApproveForTest(true) made it approve; then PaymentMethodNonceCreatedListener
// gets a nonce "tokencc_" + last4 + random.
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.ArrayList;
import java.util.UUID;

public class Card {
    private static boolean approve;

    /** Test hook: only a test may make the stand-in approve cards. */
    public static void setApproveForTest(boolean approveCards) {
        approve = approveCards;
    }

    public static void tokenize(BraintreeFragment fragment, CardBuilder cardBuilder) {
        boolean approved = approve;
        String number = cardBuilder.getCardNumber();
        String nonce = "tokencc_" + number.substring(number.length() - 4) + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BraintreeListener listener : new ArrayList<>(fragment.listeners)) {
                if (approved && listener instanceof PaymentMethodNonceCreatedListener) {
                    ((PaymentMethodNonceCreatedListener) listener).onPaymentMethodNonceCreated(new PaymentMethodNonce(nonce));
                } else if (!approved && listener instanceof BraintreeErrorListener) {
                    ((BraintreeErrorListener) listener).onError(new Exception("Card declined"));
                }
            }
        });
    }
}
