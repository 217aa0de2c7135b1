package com.telvolio.jobs;

import static com.telvolio.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.screens.activities.PlacesActivity;
import com.telvolio.screens.helpers.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Set the home and office addresses from the places screen, then pick them again. */
@RunWith(RobolectricTestRunner.class)
public class HomeOfficePlacesTest {

    /** Searches on a home/office screen, picks the first prediction and confirms it on the map; the places screen gets it back. */
    static void search(Activity places, int editIcon, String query) {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        places.findViewById(editIcon).performClick();
        Activity search = next(places, 5000);
        AutoCompleteTextView input = search.findViewById(R.id.autocomplete_places);
        // Robolectric's ShadowFilter filters on the calling thread, and the Places query must not run on the main one
        input.setThreshold(99);
        input.setText(query);
        android.widget.Filter filter = ((android.widget.Filterable) input.getAdapter()).getFilter();
        new Thread(() -> filter.filter(query)).start();
        waitUntil("the predictions", () -> input.getAdapter().getCount() > 0, 20000);
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Activity confirm = next(search, 20000); // the map to confirm the place on
        waitUntil("the map", () -> ((TextView) confirm.findViewById(R.id.tvFromName)).getText().length() > 0, 20000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.confirmBtn).performClick();
        PlacesTest.result(confirm);
        PlacesTest.result(search);
    }

    @Test
    public void setAndReuseHomeAndOffice() {
        freshDevice();
        Activity main = ProfileTest.home("5550330001");
        // nothing opens this screen in the app: it is started with the title extra it reads
        Activity places = start(new Intent(RuntimeEnvironment.getApplication(), PlacesActivity.class).putExtra("places_title", "Places"));
        places.findViewById(R.id.tvHome).performClick();
        assertNull(shadowOf(places).getResultIntent()); // no home yet: only a toast
        search(places, R.id.ivEditHome, "opera house");
        search(places, R.id.ivEditOffice, "central station");
        String texts = visibleTexts(places).toString();
        assertTrue(texts, texts.contains("Sydney Opera House") && texts.contains("Central Station"));
        assertTrue(AppPrefs.getHomeAddress().address.contains("Sydney Opera House"));
        assertEquals(-33.8832, AppPrefs.getOfficeAddress().latitude, 1e-3);
        // reopened, the screen shows both saved places, and a tap on the office row returns it
        Activity again = start(new Intent(RuntimeEnvironment.getApplication(), PlacesActivity.class).putExtra("places_title", "Places"));
        for (int row : new int[]{R.id.tvHome, R.id.tvOffice, R.id.tvHomeDist})
            assertEquals(((TextView) places.findViewById(row)).getText(), ((TextView) again.findViewById(row)).getText());
        assertTrue(visibleTexts(again).contains("Recent places"));
        again.findViewById(R.id.tvOffice).performClick();
        PlacesResult office = shadowOf(again).getResultIntent().getParcelableExtra("places_result");
        assertEquals(-33.8832, office.latitude, 1e-3);
        assertEquals("Central Station Eddy Ave Haymarket NSW 2000; Australia", office.name);
    }
}
