/*
 * Shows Google-style nearby places around the stored location and hands the picked place back to
 * the host activity. Each response page is turned into list rows with a distance label and
 * appended to the adapter, and `nextPageToken` is carried over for the next request. Scrolling to
 * the end asks for that next page while a token is present. Tapping a row first looks up a postal
 * code off the UI thread. It then records the place as recent, returns a `PlacesResult` with
 * `RESULT_OK` and finishes the activity.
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

public class PlacesNearbyFragment extends Fragment {

    private ListView listView;

    private PlacesListAdapter adapter;

    private Activity activity;

    private ArrayList<Place> places;

    private String nextPageToken="";

    /**
     * Handles each page response: it stores or clears the paging token and adds the new results to
     * both `places` and the adapter.
     */
    private ApiResponseListenerAdapter placesListener = new ApiResponseListenerAdapter(){
        @Override
        public void onPlacesList(PlacesList response) {
            adapter.getCount();

            // A null token means there are no further pages, so the empty string turns off scroll
            // paging.
            String nextToken = response.next_page_token;
            if(nextToken!=null){
                nextPageToken = nextToken;
            }
            else {
                nextPageToken="";
            }

            for (int i=0;i<response.results.size();i++){

                Place place = new Place();
                place = response.results.get(i);

                // The straight-line distance from the saved position to the place is divided by
                // 1000 and labelled in km. For example, 1534.7 gives "1.5347", which is formatted
                // as "1.53 km". `Locale.US` keeps the decimal point a dot.
                String dist =  ((AppUtils.distanceBetween(new LatLng(AppPrefs.getLatitude(),
                        AppPrefs.getLongitude()), new LatLng(response.results.get(i).geometry.location.lat,
                        response.results.get(i).geometry.location.lng)))/1000.0)+"";

                place.distance = String.format(Locale.US,"%.2f",Float.parseFloat(dist))+" km";

                response.results.set(i,place);
            }

            places.addAll(response.results);
            adapter.addAll(response.results);
            adapter.notifyDataSetChanged();
        }

        // A plain string reply is treated as a failed page, so paging stops.
        @Override
        public void onStringResult(String response) {
            nextPageToken="";
        }
    };

    /**
     * Does nothing when there is no network. The empty-token first call loads page one.
     */
    private void fetchNearbyPlaces(){

        if(!AppUtils.isNetworkAvailable(getActivity(),false)){
            return;
        }

        LatLng latLng = new LatLng(AppPrefs.getLatitude(),
                AppPrefs.getLongitude());

        String latLongStr = latLng.latitude+","+latLng.longitude;

        new ApiService().getNearbyPlaces(activity,placesListener,latLongStr,nextPageToken);
        // The token is cleared as soon as the request goes out. Further scroll events then cannot
        // start a duplicate request before the response restores the token.
        nextPageToken="";

    }

    /**
     * Must run after `places` is created and before the first fetch, because the listener writes
     * into `adapter`.
     */
    private void setUpList(){
        adapter = new PlacesListAdapter(activity,places);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                if(getActivity()==null){
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The postal code lookup runs on the thread pool using the tapped item's
                        // coordinates. The callback then builds the result from that same adapter
                        // position.
                        new PostalCodeTask(activity, new PostalCodeListener() {
                            @Override
                            public void onPostalCodeFound(String postalCode) {

                                Place place = adapter.getItem(position);

                                AppPrefs.addRecentPlaceItem(place);

                                // A blank or missing postal code is stored as "" so that
                                // `PlacesResult` always gets a string.
                                if(org.apache.commons.lang.StringUtils.isNotBlank(postalCode)){
                                    place.postalCode = postalCode;
                                }
                                else {
                                    place.postalCode = "";
                                }

                                PlacesResult placesResult = new PlacesResult(place.name, place.vicinity,
                                        place.postalCode, place.geometry.location.lat, place.geometry.location.lng);

                                Intent intent = new Intent();
                                intent.putExtra("places_result", placesResult);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                new LatLng[]{new LatLng(adapter.getItem(position).geometry.location.lat,
                                        adapter.getItem(position).geometry.location.lng)});
                    }
                });
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page once the end of the list is reached
                if (!nextPageToken.isEmpty() && totalItemCount != 0) {
                    // The last row is on screen. For example, with 20 items, the first visible at
                    // 12 and 8 visible, 20 <= 20 triggers the fetch.
                    if (totalItemCount <= (firstVisibleItem + visibleItemCount)) {
                        fetchNearbyPlaces();
                    }
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The list must exist before `setUpList` passes it to the adapter.
        places = new ArrayList<>();
        View view = inflater.inflate(R.layout.fragment_places_nearby,container,false);
        listView = (ListView)view.findViewById(R.id.listViewNearbyPlaces);
        setUpList();
        fetchNearbyPlaces();
        return view;
    }
}
