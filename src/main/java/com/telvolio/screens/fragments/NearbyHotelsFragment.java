/*
 * Lists hotels near the position stored in AppPrefs, one page at a time, and returns the tapped
 * hotel to the host activity. onCreateView sets up the list and requests the first page.
 * placesCallback turns each response into rows with a distance in kilometres and keeps the token
 * for the next page. The scroll listener calls loadPlaces when the last row is visible and a token
 * is held; loadPlaces sends that token and empties it. A tap fetches the hotel's postal code on a
 * background task and then finishes the activity with a PlacesResult.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.Place;
import com.telvolio.models.data.PlacesList;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.PostalCodeListener;
import com.telvolio.screens.helpers.PostalCodeTask;
import com.telvolio.screens.helpers.adapters.PlacesListAdapter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

public class NearbyHotelsFragment extends Fragment {
    /**
     * Holds the token for the next page; the empty string means nothing more to fetch.
     */
    private String nextPageToken = "";
    private Activity activity;
    private ListView listView;
    private PlacesListAdapter adapter;
    private ArrayList<Place> places;

    /**
     * Handles ApiService responses for loadPlaces; it fills the adapter, which setupList creates
     * before the first request.
     */
    private ApiResponseListenerAdapter placesCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onPlacesList(PlacesList placesList) {
            adapter.getCount();

            // Without a token the response was the last page, and the empty string keeps onScroll
            // from requesting again.
            if (placesList.next_page_token != null) {
                nextPageToken = placesList.next_page_token;
            } else {
                nextPageToken = "";
            }

            double ret;

            for (int i = 0; i < placesList.results.size(); i++) {
                Place place = new Place();
                place = placesList.results.get(i);

                // Distance from the stored position, in kilometres
                ret = AppUtils.distanceBetween(new LatLng(AppPrefs.getLatitude(), AppPrefs.getLongitude()), new LatLng(placesList.results.get(i).geometry.location.lat, placesList.results.get(i).geometry.location.lng));
                // Example: 980.0 becomes 0.98 and is shown as "0.98 km"; the format always gives
                // two decimals with a dot.
                ret /= 1000;

                place.distance = String.format(Locale.US, "%.2f", Float.parseFloat(ret + "")) + " km";

                // Stores the same place object back, now with its distance set.
                placesList.results.set(i, place);
            }

            // New rows go to both the fragment's list and the adapter, and the ListView is told to
            // redraw.
            places.addAll(placesList.results);
            adapter.addAll(placesList.results);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onStringResult(String result) {
            // A string answer stops paging: with an empty token onScroll sends nothing.
            nextPageToken = "";
        }
    };

    private void loadPlaces() {
        // Offline, the call sends nothing and leaves the token intact, so a later scroll to the
        // end retries it.
        if(AppUtils.isNetworkAvailable(getActivity(), false)) {
            ApiService apiService = new ApiService();
            LatLng llApp = new LatLng(AppPrefs.getLatitude(), AppPrefs.getLongitude());
            // Coordinates go out as "latitude,longitude", such as "10.5,-20.25"; an empty token
            // requests the first page.
            String coords = llApp.latitude + "," + llApp.longitude;
            apiService.fetchNearbyHotels(activity, placesCallback, coords, nextPageToken);
            // Emptied as soon as the request is sent, so repeated scroll events wait for the
            // response to supply a new token.
            nextPageToken = "";
        }
    }

    private void setupList() {
        adapter = new PlacesListAdapter(activity, places);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
               // Taps that arrive after the fragment left its activity are dropped.
               if(getActivity() == null) {
                    return;
               }

               // The click handler is already on the UI thread, so this block runs immediately.
               getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        PostalCodeListener listener = new PostalCodeListener() {
                            @Override
                            public void onPostalCodeFound(String s) {
                                // Reads the item at the position captured when the row was tapped,
                                // once the postal code lookup returns.
                                Place place = adapter.getItem(position);
                                AppPrefs.addRecentPlaceItem(place);

                                // When s fails the StringUtils.isNotBlank check, the place carries an empty postal
                                // code instead.
                                if (org.apache.commons.lang.StringUtils.isNotBlank(s)) {
                                    place.postalCode = s;
                                } else {
                                    place.postalCode = "";
                                }

                                PlacesResult placesResult = new PlacesResult(place.name, place.vicinity, place.postalCode, place.geometry.location.lat, place.geometry.location.lng);

                                Intent details = new Intent();
                                details.putExtra("places_result", placesResult);
                                // Returns the hotel under the "places_result" key with RESULT_OK
                                // and closes the activity.
                                activity.setResult(Activity.RESULT_OK, details);
                                activity.finish();
                            }
                        };

                        PostalCodeTask postalCodeTask = new PostalCodeTask(activity, listener);
                        // Runs the postal code lookup on the shared thread pool for the tapped
                        // hotel's coordinates; the listener above finishes the selection.
                        postalCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LatLng(adapter.getItem(position).geometry.location.lat, adapter.getItem(position).geometry.location.lng));
                    }
                });

            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Request the next page once the end of the list is visible
                if (!nextPageToken.isEmpty() && !(totalItemCount == 0) && !(totalItemCount > (firstVisibleItem + visibleItemCount))) {
                    loadPlaces();
                }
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
        // The adapter is created before loadPlaces because the callback writes into it.
        setupList();
        loadPlaces();
        return view;
    }
}
