/*
 * Feeds a place-search drop-down. As the user types, the Filter calls fetchPredictions on its
 * worker thread. That method asks the Places geo data client for predictions within the stored
 * bounds and filter, waits for the task and freezes the returned buffer into a plain list.
 * publishResults stores that list on the UI thread and notifies the view, and getCount, getItem
 * and getView all read from it. Until the first non-empty result is published the list field is
 * null and getCount reports zero.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.Places;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Adapter that handles Autocomplete requests from the Places Geo Data API.
 * Results are encoded as AutocompletePrediction objects from the Places API.
 */

public class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements
        Filterable {

    private Context context;
    private ArrayList<AutocompletePrediction> results;
    /**
     * The bounds and the filter are passed unchanged to every prediction query.
     */
    private LatLngBounds bounds;
    private AutocompleteFilter filter;

    public PlaceAutocompleteAdapter(Context context,
                                    com.google.android.gms.common.api.GoogleApiClient googleApiClient,
                                    LatLngBounds bounds, AutocompleteFilter filter,
                                    String selectedLanguage,
                                    boolean isEng) {
        // getView is overridden and inflates its own layout, so the base adapter's layout resource
        // is never used.
        super(context, -1, android.R.id.text1);
        StyleSpan styleBold = new StyleSpan(Typeface.BOLD);
        ArrayList<AutocompletePrediction> results = new ArrayList<AutocompletePrediction>();
        this.bounds = bounds;
        this.filter = filter;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (results != null) {
            return results.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    ArrayList<AutocompletePrediction> mResults =
                            fetchPredictions(constraint);
                    // Assign the data to the FilterResults
                    if (mResults != null && mResults.size() > 0) {
                        filterResults.values = mResults;
                        filterResults.count = mResults.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // An empty or failed lookup leaves the previous list in place and only calls
                // notifyDataSetInvalidated.
                if (results != null && results.count > 0) {
                    PlaceAutocompleteAdapter.this.results =
                            (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. The first line shows
        // the primary text and the second shows the full text shortened by
        // AppUtils.shortenAddress.
        View viewCustom = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_places, null);
        TextView primaryText = viewCustom.findViewById(R.id.placeNameTv);
        primaryText.setText(getItem(position).getPrimaryText(null));
        TextView addressTv = viewCustom.findViewById(R.id.placeAddressTv);
        addressTv.setText(AppUtils.shortenAddress(getItem(position).getFullText(null).toString()));
        return viewCustom;
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        // Only valid once publishResults has set a list, because the field is null before that.
        return results.get(position);
    }

    /**
     * Submits an autocomplete query to the Places Geo Data Autocomplete API.
     * Results are returned as frozen AutocompletePrediction objects.
     * Returns null if the query did not return a result.
     * This method blocks for up to 60 seconds waiting for the API, so it must not be
     * called on the main UI thread.
     *
     * @param constraint Autocomplete query string
     * @return Results from the autocomplete API or null if the query was not successful.
     */
    private ArrayList<AutocompletePrediction> fetchPredictions(CharSequence constraint) {
        // Initiate an autocomplete query, specifying current search bounds and filter.
        AppUtils.logMessage("PlaceAutocompleteAdapter", "Starting autocomplete query for: " +
                constraint);

        // The query string is the typed text, restricted by the stored bounds and filter.
        Task<AutocompletePredictionBufferResponse> res =
                    Places.getGeoDataClient(context)
                            .getAutocompletePredictions(constraint.toString(),
                                    bounds,
                                    filter);


        try {
            // What the wait returns is ignored. On timeout, interruption or failure the stack
            // trace is printed and execution carries on to getResult. There, per the Tasks API, a
            // task that has not finished throws IllegalStateException and a failed one throws
            // RuntimeExecutionException.
            Tasks.await(res, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }


        try {
            AutocompletePredictionBufferResponse autocompletePredictions = res.getResult();
            if (autocompletePredictions != null) {
                // freezeAndClose copies each prediction into a frozen object and releases the
                // buffer, so the returned list stays usable after the response is closed.
                return DataBufferUtils.freezeAndClose(autocompletePredictions);
            }
        } catch (RuntimeExecutionException | IllegalStateException e) {
            AppUtils.logMessage("PlaceAutocompleteAdapter",
                    "Error getting autocomplete prediction API call: " +
                            e.getMessage());
        }

        // Reached on every path that does not return a list, whatever the cause.
        AppUtils.logMessage("PlaceAutocompleteAdapter",
                "Google API client is not connected for autocomplete query.");

        return null;
    }
}
