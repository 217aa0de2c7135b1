/*
 * Shows a list of VehicleListData as RecyclerView rows, each with a name, a selection indicator
 * and an icon fetched from a URL. Only one row is treated as selected at a time. selectedPosition
 * is set by the constructor, refreshed by onBindViewHolder whenever it binds a selected row, and
 * read by the click handler to clear the old selection. Tapping the info icon instead packs the
 * vehicle's details into a Bundle and opens them through Navigator. Each icon load that finishes,
 * whether it succeeds or fails, raises logoLoadCount and reports the running total to the
 * listener; resetLogoCount zeroes it before a new round of loads.
 */
package com.telvolio.screens.helpers.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.telvolio.screens.helpers.widgets.VehicleListListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.CarTypeViewHolder> {

    /**
     * selectedPosition must match the row whose flag is set, because the click handler clears the
     * flag at this index. logoLoadCount counts finished icon loads, errors included.
     */
    private int selectedPosition = 0, logoLoadCount = 0;
    private ArrayList<VehicleListData> vehicles;
    private VehicleListListener listener;
    private Context context;

    public VehicleListListener getListener() {
        return listener;
    }

    public void resetLogoCount() {
        logoLoadCount = 0;
    }

    /**
     * The list is kept by reference, so the selected flags set here and by clicks change the
     * caller's own VehicleListData objects. A null or empty list marks nothing and gives zero
     * rows.
     */
    public VehicleListAdapter(ArrayList<VehicleListData> vehicles, Context mContext,
                              VehicleListListener listener) {
        this.listener = listener;
        this.vehicles = vehicles;
        this.context = mContext;
        selectedPosition = AppUtils.getSelectedVehicleIndex(vehicles);
        if (vehicles != null && vehicles.size() > 0) {
            // The vehicle at the index from AppUtils.getSelectedVehicleIndex starts selected, and
            // its name is saved to AppPrefs so the stored choice matches the list.
            vehicles.get(selectedPosition).setSelected(true);
            AppPrefs.setSelectedVehicle(vehicles.get(selectedPosition).getName());
        }
        AppUtils.logMessage("vehList: ", String.valueOf(vehicles));
    }

    // Create new views (invoked by the layout manager)
    @Override
    public VehicleListAdapter.CarTypeViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        // create a new view
        LayoutInflater vi = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = vi.inflate(R.layout.car_type_cell, parent, false);

        return new CarTypeViewHolder(view, viewType, context);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(VehicleListAdapter.CarTypeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.labelView.setText(vehicles.get(position).getName());
        // Binding a selected row also copies its position into selectedPosition, so the field
        // follows the most recently bound selected row.
        if (vehicles.get(position).isSelected()) {
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.indicatorView.setImageDrawable
                    (AppUtils.tintDrawableAccent(context, R.drawable.car_selector));
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.black));
            selectedPosition = position;
            AppUtils.logMessage("isSelected value: ", vehicles.get(position).isSelected() + "");
            AppUtils.logMessage("isSelected position: ", position + "");
            AppUtils.logMessage("tvCarLabel value: ", vehicles.get(position).getName());
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the label
            // does not shift between selected and unselected rows.
            holder.indicatorView.setVisibility(View.INVISIBLE);
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.secondaryColor2));
            AppUtils.logMessage("not selected: ", vehicles.get(position).isSelected() + "");
            AppUtils.logMessage("not selected position: ", position + "");
            AppUtils.logMessage("tvCarLabel value: ", vehicles.get(position).getName());
        }
        // Every bind starts a load, so a row rebound through notifyItemChanged also adds to
        // logoLoadCount when its load finishes.
        loadLogo(holder.carImageView, vehicles.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        if (vehicles != null) {
            return vehicles.size();
        } else {
            return 0;
        }
    }

    /**
     * The holder is an inner class so that its click handler can reach the adapter's vehicles,
     * selectedPosition, context and notifyItemChanged.
     */
    class CarTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FontTextView labelView;
        ImageView indicatorView;
        ImageView carImageView;
        ImageView infoButton;

        CarTypeViewHolder(View itemView, int viewType, Context mContext) {
            super(itemView);

            // The whole row and the info icon share one onClick, which tells them apart by view
            // id.
            itemView.setOnClickListener(this);
            indicatorView = (ImageView) itemView.findViewById(R.id.ivIndicator);
            infoButton = (ImageView) itemView.findViewById(R.id.icInfo);
            labelView = (FontTextView) itemView.findViewById(R.id.tvCarLabel);
            carImageView = (ImageView) itemView.findViewById(R.id.ivCar);
            infoButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Stops when the row is no longer laid out, because NO_POSITION (-1) would be an
            // invalid index into vehicles.
            if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
            if (v.getId() == R.id.icInfo) {
                Bundle bundle = new Bundle();
                // Appending "" turns every value into text: a null field becomes "null" and
                // numbers become their decimal form.
                bundle.putString("vehName", vehicles.get(getLayoutPosition()).getName() + "");
                bundle.putString("vehPassengers", vehicles.get(getLayoutPosition()).getNum_passenger() + "");
                bundle.putString("vehLuggage", vehicles.get(getLayoutPosition()).getLuggage_info() + "");
                bundle.putString("vehSmokingInfo", vehicles.get(getLayoutPosition()).getSmoking_info() + "");
                bundle.putString("vehCancelInfo", vehicles.get(getLayoutPosition()).getCancal_info() + "");
                bundle.putString("vehBaseFare", vehicles.get(getLayoutPosition()).getBase_fare() + "");
                bundle.putString("vehPricePerKM", vehicles.get(getLayoutPosition()).getPrice_per_km() + "");
                bundle.putString("vehPricePerMin", vehicles.get(getLayoutPosition()).getPrice_per_min() + "");
                bundle.putString("vehMinFee", vehicles.get(getLayoutPosition()).getMinimum_fee() + "");

                Navigator.getInstance().showVehicleInfo(context, bundle);

            } else {
                // Tapping the row that is already selected does nothing, so there is no rebind, no
                // preference write and no listener call.
                if (selectedPosition != getLayoutPosition()) {
                    // Example: row 0 is selected and row 2 is tapped. Row 0's flag is cleared and
                    // row 2's is set, and both rows are rebound. selectedPosition itself only
                    // becomes 2 when onBindViewHolder later binds row 2.
                    vehicles.get(selectedPosition).setSelected(false);
                    vehicles.get(getLayoutPosition()).setSelected(true);
                    notifyItemChanged(selectedPosition);

                    notifyItemChanged(getLayoutPosition());
                    AppUtils.logMessage("currentSelected: ", selectedPosition + "");
                    AppUtils.logMessage("getLayoutPosition: ", getLayoutPosition() + "");
                    AppPrefs.setSelectedVehicle(vehicles.get(getLayoutPosition()).getName());
                    listener.onVehicleSelected(getLayoutPosition());
                }
            }
        }
    }

    /**
     * A blank or null URL starts no load, so the ImageView keeps its current drawable and
     * logoLoadCount is not raised for that row.
     */
    private void loadLogo(ImageView logoImage, String logoURL) {
        if (StringUtils.isNotBlank(logoURL)) {
            // fit() waits until the view is measured and scales the image to its bounds, and
            // centerInside keeps the aspect ratio.
            Picasso.get()
                    .load(logoURL)
                    .fit()
                    .centerInside()
                    .into(logoImage, new LogoCallback());
        }
    }

    /**
     * Success and error are counted the same way, so the listener receives the number of loads
     * finished, not the number that succeeded.
     */
    private class LogoCallback implements Callback {
        @Override
        public void onError(Exception e) {
            logoLoadCount++;
            AppUtils.logMessage("vehicle Logo", "onError" + logoLoadCount);
            listener.onLogosLoaded(logoLoadCount);
        }

        @Override
        public void onSuccess() {
            logoLoadCount++;
            AppUtils.logMessage("vehicle Logo", "onSuccess " + logoLoadCount);
            listener.onLogosLoaded(logoLoadCount);
        }
    }
}
