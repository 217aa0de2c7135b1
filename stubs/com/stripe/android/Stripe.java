// Stand-in for the Stripe Android SDK (com.stripe:stripe-android; Stripe is an outside billing
// service). createToken answers on the main looper: DECLINED (TokenCallback.onError) unless a
// test's own call Stripe.setApproveForTest(true) made it approve; then it hands back a Token
// "tok_" + last4 + random.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {
    private static boolean approve;

    public Stripe(Context context) {
    }

    /** Test hook: only a test may make the stand-in approve cards. */
    public static void setApproveForTest(boolean approveCards) {
        approve = approveCards;
    }

    public void setDefaultPublishableKey(String publishableKey) {
    }

    public void createToken(Card card, TokenCallback callback) {
        boolean approved = approve;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (approved) {
                callback.onSuccess(new Token("tok_" + card.getLast4() + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16)));
            } else {
                callback.onError(new Exception("Your card was declined."));
            }
        });
    }
}
