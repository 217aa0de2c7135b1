package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.stripe.android.Stripe;
import com.telvolio.AppDriver;
import com.telvolio.models.response.GetCardResponse;
import com.telvolio.screens.activities.AddCardActivity;
import com.telvolio.screens.activities.PaymentActivity;
import com.telvolio.screens.helpers.AppPrefs;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Payment methods (list, add typed-in or scanned cards through Stripe or Braintree, delete, default, cash or
 * card), and adding a card on the web page. card.io's classes carry no stack map frames (built for Android's verifier), so
 * the sandbox instruments them, which lets the JVM verify them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "io.card.payment")
public class PaymentTest {
    /** A fresh install (the methods of a class share the app's statics); the system creates Picasso's provider at start. */
    @Before
    public void freshInstall() {
        AppPrefs.clearSession();
    }

    /** The rows as they show, a default one marked with "*", e.g. "****4242*;Add card;Cash;". */
    static String rows(RecyclerView list) {
        List<GetCardResponse.Data> cards = ReflectionHelpers.getField(list.getAdapter(), "cards");
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            shown.append(((TextView) list.getChildAt(i).findViewById(R.id.tvValue)).getText()).append(cards.get(i).getIsDefault() ? "*;" : ";");
        return shown.toString();
    }

    static void waitRows(RecyclerView list, String rows) {
        AppDriver.waitUntil("the rows " + rows, () -> rows.equals(rows(list)), 10000);
    }

    /** Taps a part (R.id.tvValue or R.id.ivDelete) of the row whose text starts with the given text. */
    static void tap(RecyclerView list, String row, int part) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (((TextView) v.findViewById(R.id.tvValue)).getText().toString().startsWith(row)) {
                v.findViewById(part).performClick();
                return;
            }
        }
        fail("no row " + row + " in " + rows(list));
    }

    /** Waits for the screen to open card.io and hands its result for a typed-in or scanned card back, as the system would. */
    static void cardIo(Activity payment, String number) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] scan = {null};
        AppDriver.waitUntil("card.io", () -> (scan[0] = shadowOf(payment).getNextStartedActivityForResult()) != null
                && new android.content.ComponentName(payment, CardIOActivity.class).equals(scan[0].intent.getComponent()), 5000);
        shadowOf(payment).receiveResult(scan[0].intent, CardIOActivity.RESULT_CARD_INFO,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard(number, 12, 2030, "123", null, null)));
    }

    /** The user's cards and payment type on the stand-in. */
    static String serverCards(String phone) {
        String token = AppDriver.backend("/control/user?phone=" + phone).replaceAll(".*\"token_id\":\"([^\"]*)\".*", "$1");
        return AppDriver.backend("/api/stripe/get-cards?token_id=" + token);
    }

    static RecyclerView paymentMethods(String number) {
        Activity payment = HistoryWalletTest.fromDrawer(AppDriver.signIn(number, "123456"), 2);
        assertTrue(payment instanceof PaymentActivity);
        RecyclerView list = payment.findViewById(R.id.rcPaymentMethods);
        waitRows(list, "Add card;Cash*;");
        return list;
    }

    @Test
    public void paymentMethodsWithStripe() {
        AppDriver.backend("/control/settings?payment_type=stripe");
        Stripe.setApproveForTest(false);
        RecyclerView list = paymentMethods("5550302001");
        Activity payment = (Activity) list.getContext();
        tap(list, "Add", R.id.tvValue);
        cardIo(payment, "4242424242424242");
        AppDriver.waitUntil("the decline", () -> "Your card was declined.".equals(ShadowToast.getTextOfLatestToast()), 5000);
        Stripe.setApproveForTest(true);
        tap(list, "Add", R.id.tvValue);
        cardIo(payment, "4242424242424242");
        waitRows(list, "****4242;Add card;Cash*;");
        tap(list, "Add", R.id.tvValue);
        cardIo(payment, "5555555555554444");
        waitRows(list, "****4242;****4444;Add card;Cash*;");

        tap(list, "****4444", R.id.tvValue); // the default card, and pay by card
        waitRows(list, "****4242;****4444*;Add card;Cash;");
        AppDriver.waitUntil("card payments", () -> serverCards("15550302001").matches(".*\"last4\":\"4444\"[^}]*\"default\":true}].*\"payment_type\":\"card\"}"), 5000);
        tap(list, "Cash", R.id.tvValue);
        waitRows(list, "****4242;****4444;Add card;Cash*;");
        AppDriver.waitUntil("cash payments", () -> serverCards("15550302001").endsWith("\"payment_type\":\"cash\"}"), 5000);

        tap(list, "****4242", R.id.ivDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitRows(list, "****4444;Add card;Cash*;");
        assertFalse(serverCards("15550302001").contains("4242"));
    }

    @Test
    public void braintreeTokenizesTheCardFromCardIo() {
        AppDriver.backend("/control/settings?payment_type=braintree");
        com.braintreepayments.api.Card.setApproveForTest(false);
        RecyclerView list = paymentMethods("5550302002");
        Activity payment = (Activity) list.getContext();
        tap(list, "Add", R.id.tvValue); // the client token first, then card.io
        cardIo(payment, "4111111111111111");
        AppDriver.waitUntil("the decline", () -> "Card declined".equals(ShadowToast.getTextOfLatestToast()), 5000);
        com.braintreepayments.api.Card.setApproveForTest(true);
        tap(list, "Add", R.id.tvValue);
        cardIo(payment, "4111111111111111");
        waitRows(list, "****1111;Add card;Cash*;");
        assertTrue(serverCards("15550302002").contains("\"token\":\"tokencc_1111_"));
    }

    @Test
    public void addCardOnTheWebPage() {
        AppDriver.backend("/control/settings?payment_type=stripe");
        Activity home = AppDriver.signIn("5550302003", "123456");
        String user = AppDriver.backend("/control/user?phone=15550302003").replaceFirst("^\\{\"_id\":\"([^\"]*)\".*", "$1");
        // AddCardActivity has no launcher in the tree: started as a screen would start it
        Activity add = AppDriver.start(new Intent(home, AddCardActivity.class));
        Intent chrome;
        do chrome = shadowOf(add).getNextStartedActivity(); while (!Intent.ACTION_VIEW.equals(chrome.getAction()));
        assertEquals("com.android.chrome", chrome.getPackage());
        Uri page = chrome.getData();
        String base = System.getProperty("alianza.server.url");
        assertTrue(page.toString(), page.toString().startsWith(base + "/") && user.equals(page.getQueryParameter("id")));
        assertTrue(AppDriver.backend(page.toString().substring(base.length())).contains("name=\"id\" value=\"" + user + "\""));
        String card = "id=" + user + "&number=4000056655665556&expiry=12%2F30&cvc=123"; // the user fills the page's form
        assertTrue(AppDriver.post("/payment/add", card).contains("Card declined"));
        AppDriver.backend("/control/card-page?approve=true");
        assertTrue(AppDriver.post("/payment/add", card).contains("Card added"));
        add.finish();
        RecyclerView list = (RecyclerView) HistoryWalletTest.fromDrawer(home, 2).findViewById(R.id.rcPaymentMethods);
        waitRows(list, "****5556;Add card;Cash*;");
    }
}
