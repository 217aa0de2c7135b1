/*
 * Shows places as rows, each with an accent-tinted pin icon and the place name. It keeps its own
 * copy of the places, filled by the constructor and by addAll. getCount, getItem and getView read
 * only from that copy.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.Place;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Adapter for a list view of places.
 */
public class PlacesListAdapter extends ArrayAdapter<Place> {

    Context context;
    ArrayList<Place> places;

    public PlacesListAdapter(Context context, ArrayList<Place> places) {
        super(context,  R.layout.places_listview_item, places);
        this.context = context;
        // Rows come from this copy, not from the list handed to the base adapter.
        this.places = new ArrayList<Place>();
        this.places.addAll(places);
    }

    @Override
    public void addAll(Collection<? extends Place> collection) {
        // Additions go to both the base adapter's storage and the copy. Other base mutators such
        // as add, remove or clear are not overridden, so they change only the base storage and not
        // what is displayed.
        super.addAll(collection);

        places.addAll(collection);

    }

    @Override
    public int getCount() {
        return places.size();
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {

        PlaceViewHolder holder = null;
        // Inflation and icon tinting happen only for a new view. A recycled row reuses the holder
        // stored in its tag and only gets new text.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.places_listview_item, null,false);
            holder = new PlaceViewHolder();
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.textViewPlaceItem);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(
                    AppUtils.tintDrawableAccent(context, R.drawable.places_location_pin),
                    null, null, null
            );
            convertView.setTag(holder);
        } else {
            holder = (PlaceViewHolder)convertView.getTag();
        }
        holder.nameView.setText(places.get(position).name);

        return convertView;
    }

    @Override
    public Place getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    private class PlaceViewHolder {
        TextView nameView;
    }
}
