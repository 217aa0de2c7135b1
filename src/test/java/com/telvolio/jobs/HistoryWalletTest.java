/*
 * Tests the trip history and wallet history screens opened from the home drawer. Each test seeds
 * the backend with past trips or top-ups for a new user, taps a drawer row and checks the list's
 * count, its row contents and what a row tap opens. The helpers rely on RecyclerView creating view
 * holders only for laid-out rows. fromDrawer waits for the drawer row's holder before clicking it,
 * and row scrolls before waiting for the same, so neither clicks or reads a null view.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.HistoryCancelDetailsActivity;
import com.telvolio.screens.activities.HistoryDetailActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.TripHistoryActivity;
import com.telvolio.screens.activities.WalletHistoryActivity;
import com.telvolio.screens.fragments.TripHistoryFragment;
import java.io.Serializable;
import java.util.List;
import com.telvolio.screens.helpers.AppPrefs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Past trips with their receipts, and the wallet; both lists come in pages of 10. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryWalletTest {
    /** A fresh install (the methods of a class share the app's statics); the system creates Picasso's provider at start. */
    @Before
    public void freshInstall() {
        AppPrefs.clearSession();
    }

    /** Opens the home screen's drawer, taps its row (1 = first menu item) and returns the screen that it opens. */
    static Activity fromDrawer(Activity home, int position) {
        RecyclerView menu = home.findViewById(R.id.recyclerView);
        ((MainActivity) home).drawerLayout.openDrawer(Gravity.START);
        // Until the opened drawer lays out its list, findViewHolderForAdapterPosition returns null
        // and the click below would fail.
        AppDriver.waitUntil("the drawer", () -> menu.findViewHolderForAdapterPosition(position) != null, 5000);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppDriver.next(home, 10000);
    }

    /** Scrolls the list to the row and returns the row's view. */
    static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tripHistoryAndReceipt() {
        Activity home = AppDriver.signIn("5550301001", "123456");
        // One cancelled trip is seeded before twelve others, so with the newest first, row 0 is
        // completed and row 12 is the cancelled one. The 13 rows span two pages of 10.
        AppDriver.backend("/control/past-trips?phone=15550301001&count=1&status=cancelled");
        AppDriver.backend("/control/past-trips?phone=15550301001&count=12");
        // Drawer row 3 must open the trip history.
        Activity rides = fromDrawer(home, 3);
        assertTrue(rides instanceof TripHistoryActivity);
        // 13 trips: the second page comes as the list scrolls near its end (newest first)
        RecyclerView list = ScheduleTest.tabList(rides, TripHistoryFragment.class, 13);
        // 13 rows means the second page of 3 was appended to the first page of 10.
        assertEquals(13, list.getAdapter().getItemCount());
        android.view.View newest = row(list, 0);
        assertEquals("Completed", text(newest, R.id.status));
        assertEquals("Sam Driver", text(newest, R.id.tvName));
        assertEquals("Cash", text(newest, R.id.tvPaymentType));
        String total = text(newest, R.id.totalAmountTv);
        newest.performClick();
        Activity receipt = AppDriver.next(rides, 5000);
        assertTrue(receipt instanceof HistoryDetailActivity);
        // The receipt's texts are joined with | so that a failed contains check prints everything
        // on screen.
        String shown = String.join("|", AppDriver.visibleTexts(receipt));
        assertTrue(shown, shown.contains("Sam Driver") && shown.contains("3.9 km") && shown.contains(total) && shown.contains("Cash")
                && shown.contains(text(newest, R.id.startAddressTv)) && shown.contains(text(newest, R.id.endAddressTv)));

        android.view.View cancelled = row(list, 12);
        assertEquals("Cancelled", text(cancelled, R.id.status));
        cancelled.performClick();
        AppDriver.waitUntil("a tap", () -> true, 500);
        // Drains every activity the tap queued; none may be a History screen, whatever its order
        // in the queue.
        for (Intent opened; (opened = shadowOf(rides).getNextStartedActivity()) != null; )
            assertFalse("the list opens no details for a cancelled trip", String.valueOf(opened.getComponent()).contains("History"));
        // HistoryCancelDetailsActivity has no launcher: it is started with the extra it reads, the list's own row
        List<?> trips = ReflectionHelpers.getField(list.getAdapter(), "trips");
        // The row's model is taken from the adapter's private trips list by reflection and passed
        // as the TRIP_DETAILS extra, cast to Serializable as putExtra requires.
        Activity details = AppDriver.start(new Intent(rides, HistoryCancelDetailsActivity.class).putExtra("TRIP_DETAILS", (Serializable) trips.get(12)));
        shown = String.join("|", AppDriver.visibleTexts(details));
        assertTrue(shown, shown.contains("Sam Driver") && shown.contains("passenger") && shown.contains("Economy") && shown.contains("$ 0"));
    }

    @Test
    public void walletHistoryAndCredit() {
        Activity home = AppDriver.signIn("5550301002", "123456");
        // Top-ups of 1 through 12 sum to 78 (12 × 13 / 2), the total asserted below, and fill a
        // first page of 10 and a second page of 2.
        for (int i = 1; i <= 12; i++) AppDriver.backend("/control/topup?phone=15550301002&amount=" + i);
        Activity wallet = fromDrawer(home, 4);
        assertTrue(wallet instanceof WalletHistoryActivity);
        RecyclerView list = wallet.findViewById(R.id.walletHistoryRV);
        // The count reaches 12 only once both pages are in the adapter.
        AppDriver.waitUntil("both pages", () -> list.getAdapter().getItemCount() == 12, 20000);
        assertEquals("78.00", ((TextView) wallet.findViewById(R.id.totalAmountTv)).getText().toString());
        android.view.View newest = row(list, 0), oldest = row(list, 11);
        // Newest first: row 0 is the last top-up of 12.00 and row 11 is the first top-up of 1.00.
        assertEquals("12.00", text(newest, R.id.tvTotalTripAmount));
        assertEquals("1.00", text(oldest, R.id.tvTotalTripAmount));
        assertEquals("credit", text(oldest, R.id.tvTotalAmount));
    }
}
