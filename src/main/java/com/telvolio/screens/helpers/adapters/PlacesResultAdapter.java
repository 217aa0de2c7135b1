/*
 * Lists place search results with a name, an accent-tinted icon and an address, reusing rows
 * through a view holder kept in the row's tag. It reads the same list it hands to the base
 * adapter, so changes the caller makes to that list appear after a notify. It also works out each
 * result's distance from the stored pickup location.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.screens.helpers.AppPrefs;

import java.util.ArrayList;

/**
 * Adapter for a list view of place results.
 */

public class PlacesResultAdapter extends ArrayAdapter<PlacesResult> {

    private Context context;
    private ArrayList<PlacesResult> results;

    public PlacesResultAdapter(Context context,
           ArrayList<PlacesResult> results) {
        super(context, R.layout.list_item_places, results);
        this.results = results;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (results != null) {
            return results.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlacesResultViewHolder holder = null;
        // Views are looked up only when a row is first inflated. Recycled rows take their holder
        // from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_places, null, false);
            holder = new PlacesResultViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.placeNameTv);
            holder.addressView = (TextView) convertView.findViewById(R.id.placeAddressTv);
            holder.iconView = (ImageView) convertView.findViewById(R.id.placeIconIv);
            convertView.setTag(holder);
        } else {
            holder = (PlacesResultViewHolder)convertView.getTag();
        }
        // the divider is hidden under the last row
        if (position == results.size() - 1) {
            convertView.findViewById(R.id.lineViewPlaces).setVisibility(View.GONE);
        } else {
            // Set back to visible because a recycled row may have been the last row before.
            convertView.findViewById(R.id.lineViewPlaces).setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(results.get(position).name);
        // The accent tint is applied on every bind, so recycled rows keep the same colour.
        holder.iconView.setColorFilter(AppUtils.getAccentColor(),
                PorterDuff.Mode.MULTIPLY);
        holder.addressView.setText(results.get(position).address);
        // Straight-line distance in meters between the result and the stored pickup location,
        // divided by 1000 to give kilometers.
        double distance = AppUtils.distanceMeters(results.get(position).latitude,
                results.get(position).longitude, AppPrefs.getPickUpLocation().latitude,
                AppPrefs.getPickUpLocation().longitude) / 1000.0F;
        // Rounds to one decimal: for example 2.345 km times 10 is 23.45, which rounds to 23, and
        // dividing by 10 gives "2.3".
        String strValue = (double)Math.round(distance * 10d) / 10d + "";
        return convertView;
    }

    private class PlacesResultViewHolder {
        TextView nameView;
        ImageView iconView;
        TextView addressView;
    }
}
