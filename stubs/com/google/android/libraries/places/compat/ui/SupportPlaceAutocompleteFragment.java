// Stand-in for Places compat's SupportPlaceAutocompleteFragment (places-compat): the library is not
// served. A support-library Fragment with a search field and the list of its predictions (from
// GeoDataClient); a tapped prediction is looked up and reported to the listener.
package com.google.android.libraries.places.compat.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Places;

import java.util.ArrayList;
import java.util.List;

public class SupportPlaceAutocompleteFragment extends Fragment {
    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private EditText input;
    private ArrayAdapter<CharSequence> adapter;
    private CharSequence hint;
    private LatLngBounds bounds;
    private AutocompleteFilter filter;
    private PlaceSelectionListener listener;

    /**
     * Unlike the library's fragment, which opens a separate autocomplete screen, this view shows
     * the search field and its predictions in place and sends a new request on each text change.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final GeoDataClient client = Places.getGeoDataClient(inflater.getContext());
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(inflater.getContext());
        input.setSingleLine();
        input.setHint(hint);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        layout.addView(input);
        layout.addView(list);
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                predictions.clear();
                adapter.clear();
                if (s.length() > 0) client.getAutocompletePredictions(s.toString(), bounds, filter).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) for (AutocompletePrediction p : DataBufferUtils.freezeAndClose(task.getResult())) {
                        predictions.add(p);
                        adapter.add(p.getFullText(null));
                    }
                });
            }
        });
        list.setOnItemClickListener((parent, view, position, id) ->
                client.getPlaceById(predictions.get(position).getPlaceId()).addOnCompleteListener(task -> {
                    if (listener == null) return;
                    if (task.isSuccessful()) {
                        listener.onPlaceSelected(DataBufferUtils.freezeAndClose(task.getResult()).get(0));
                    } else {
                        ApiException e = (ApiException) task.getException();
                        listener.onError(new Status(e.getStatusCode(), e.getStatusMessage()));
                    }
                }));
        return layout;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) input.setHint(hint);
    }

    public void setBoundsBias(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }
}
