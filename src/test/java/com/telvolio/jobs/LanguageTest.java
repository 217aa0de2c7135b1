/*
 * Runs a first-run login under Robolectric and picks Spanish in the opening dialog, then checks
 * the saved preference, the activity's locale and a translated button label. It then logs in,
 * checks the translated drawer entry, switches to English from the drawer's language screen and
 * waits for the home screen's locale to follow. Picking a language recreates the login screen, so
 * the test looks that screen up again instead of keeping its first reference.
 */
package com.telvolio.jobs;

import static com.telvolio.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.telvolio.screens.helpers.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The language chosen on the login screen's first-run dialog, then from the drawer, is saved and applied. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    static String language(Activity a) {
        // Reads the first locale of the activity's current configuration, so it reflects any
        // recreation or configuration change, e.g. "es" after Spanish.
        return a.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void changeLanguage() {
        device();
        register("15550170001", "123456");
        Activity first = next(launch(), 30000);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the list view directly fires the dialog's item listener for row 1 without a
        // touch event.
        choose.getListView().performItemClick(null, 1, 1); // Español
        waitUntil("the recreated login screen", () -> !choose.isShowing(), 5000);
        // The first reference may be the destroyed instance, so the resumed activity of the same
        // class is used; get() throws if none is resumed.
        Activity login = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a.getClass() == first.getClass()).findFirst().get();
        assertEquals("es", AppPrefs.getLatestLanguage());
        assertEquals("es", language(login));
        assertEquals("Iniciar sesión", ((TextView) login.findViewById(R.id.loginBtn)).getText().toString());
        assertTrue(AppPrefs.isLanguageUpdated());
        ((TextView) login.findViewById(R.id.phoneNumberEt)).setText("5550170001");
        ((TextView) login.findViewById(R.id.pinCodeTv)).setText("123456");
        login.findViewById(R.id.loginBtn).performClick();
        Activity main = ProfileTest.toHome(next(login, 30000));
        assertEquals("Inicio", ((TextView) ((RecyclerView) main.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_NavTitle)).getText().toString());
        // from the drawer: English, Done; the home screen gets the result
        Activity languages = ProfileTest.drawer(main, 6);
        RecyclerView rows = languages.findViewById(R.id.rvLanguageUpdate);
        // Row holders exist only after layout, so the lookup is null until the list has bound its
        // rows.
        waitUntil("the languages", () -> rows.findViewHolderForAdapterPosition(0) != null, 5000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCheckbox).performClick();
        languages.findViewById(R.id.tvRight).performClick();
        // Done finishes the language screen at once, but home's locale changes later, hence the
        // wait that follows.
        assertTrue(languages.isFinishing());
        assertEquals("en", AppPrefs.getLatestLanguage());
        waitUntil("home in English", () -> "en".equals(language(main)), 5000);
    }
}
