/*
 * Shows the places saved as recent in AppPrefs and returns the tapped one to the host activity.
 * onCreateView only inflates the view and starts an empty list. fetchPlaces runs LoadPlacesTask,
 * which reads the saved places in the background and then, on the UI thread, swaps them in and
 * builds the adapter and click handler through setupList. fetchPlaces therefore needs onCreateView
 * to have run, since setupList uses listView. newInstance keeps one shared instance in the static
 * field and replaces it when the stored arguments are missing or the tag differs.
 */
package com.telvolio.screens.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alianza.passenger.R;
import com.telvolio.models.data.Place;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.PlacesListAdapter;

import java.util.ArrayList;

public class PlacesFragment extends Fragment {
    private Activity activity;
    private ListView listView;
    private PlacesListAdapter adapter;
    private ArrayList<Place> places;
    /**
     * The last fragment handed out by newInstance, shared by every caller.
     */
    public static PlacesFragment instance;

    /**
     * Called after each successful load, so each load gets a fresh adapter over the current list.
     */
    private void setupList() {
        adapter = new PlacesListAdapter(activity, places);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Place place = adapter.getItem(position);
                // Tapping a place records it as recent again before returning it.
                AppPrefs.addRecentPlaceItem(place);

                PlacesResult placesResult;

                // A postal code that fails the StringUtils.isNotBlank check is sent as an empty string.
                if(org.apache.commons.lang.StringUtils.isNotBlank(place.postalCode)) {
                    placesResult = new PlacesResult(place.name, place.vicinity, place.postalCode, place.geometry.location.lat, place.geometry.location.lng);
                } else {
                    placesResult = new PlacesResult(place.name, place.vicinity, "", place.geometry.location.lat, place.geometry.location.lng);
                }

                Intent details = new Intent();
                details.putExtra("places_result", placesResult);
                // Returns the place under "places_result" with RESULT_OK and closes the host
                // activity.
                activity.setResult(Activity.RESULT_OK, details);
                activity.finish();
            }
        });

        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        places = new ArrayList<>();
        View view = inflater.inflate(R.layout.fragment_places_nearby, container, false);
        listView = (ListView) view.findViewById(R.id.listViewNearbyPlaces);
        return view;
    }

    private class LoadPlacesTask extends AsyncTask<Void, Void, ArrayList<Place>> {
        @Override
        protected ArrayList<Place> doInBackground(Void... params) {
            // Runs off the UI thread; a null or empty result is handled in onPostExecute.
            return AppPrefs.getRecentPlaceItems();
        }

        @Override
        protected void onPostExecute(ArrayList<Place> placesResult) {
            super.onPostExecute(placesResult);
            // A null or empty result leaves the list and adapter as they were, so with nothing
            // saved the list stays empty.
            if(placesResult != null && placesResult.size() > 0) {
                places.clear();
                // A new list replaces the old one, and setupList then builds its adapter over this
                // new list.
                places = new ArrayList<>();
                places.addAll(placesResult);
                setupList();
            }
        }
    }

    public void fetchPlaces() {
        // Each call starts a separate task; an earlier one is not cancelled.
        new LoadPlacesTask().execute();
    }

    // Reuses the cached instance unless the requested places tag differs
    public static PlacesFragment newInstance(Bundle bundle) {
        // Example: a cached instance tagged "A" is reused for "a" because the match ignores case,
        // replaced for "B", and reused as is when bundle is null.
        if(instance == null) {
            instance = new PlacesFragment();
            instance.setArguments(bundle);
        } else {
            if(bundle != null) {
                if(instance.getArguments() == null || !instance.getArguments().getString("PLACES_TAG").equalsIgnoreCase(bundle.getString("PLACES_TAG"))) {
                    instance = new PlacesFragment();
                    instance.setArguments(bundle);
                }
            }
        }
        return instance;
    }
}
