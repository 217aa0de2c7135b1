/*
 * Lists vehicle types, showing each one's name, its icon loaded from a URL-like field and a tick
 * for the selected type. When not rescheduling, the tick marks the vehicle whose name matches the
 * stored scheduled trip's vehicle type; when rescheduling, it follows each vehicle's own selected
 * flag. The vehicle list and the listener are static, so the adapter built most recently and the
 * latest setListener call decide what every holder reads on a tap.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.ScheduleTripsData;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.widgets.FontTextView;

import java.util.ArrayList;

public class ServiseTypeAdapter extends RecyclerView.Adapter<ServiseTypeAdapter.ItemHolder> {

    /**
     * Static so that the static nested holder can reach it; every instance shares it, and each
     * setListener call replaces it for all of them.
     */
    private static ServiceTypeClickListener listener;
    /**
     * Overwritten by each constructor call, so an older adapter that is still attached reads the
     * newest list in getItemCount and on binding.
     */
    private static ArrayList<VehicleListData> vehicles;
    private Context context;

    /**
     * Loaded in onCreateViewHolder. RecyclerView creates a holder before it binds it, so this is
     * set before the first onBindViewHolder reads it.
     */
    ScheduleTripsData scheduleTrip;

    public ServiseTypeAdapter(Context context, ArrayList<VehicleListData> vehicles) {
        ServiseTypeAdapter.vehicles = vehicles;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        VehicleListData vehicle = vehicles.get(position);
        // A null entry is skipped, and its recycled row keeps whatever the previous bind left in
        // it.
        if (vehicle != null) {
            holder.serviceTypeName.setText(vehicle.getName());
            AppUtils.loadImage(context, holder.ivCar, vehicle.getIcon());
            if (!AppPrefs.isReSchedule()) {
                // Names are compared case-insensitively with the scheduled vehicle type, for
                // example "sedan" matches "Sedan". A null name would throw.
                if (vehicle.getName().equalsIgnoreCase(scheduleTrip.getVType())) {
                    holder.ivSelected.setImageDrawable(AppUtils.tintDrawableDefault(context, R.drawable.png_tick_icon));
                } else {
                    holder.ivSelected.setImageDrawable(AppUtils.tintDrawableDefault(context, R.drawable.uncheck_signup));
                }
            } else {
                if (vehicle.isSelected()) {
                    holder.ivSelected.setImageDrawable(AppUtils.tintDrawableDefault(context, R.drawable.png_tick_icon));
                } else {
                    holder.ivSelected.setImageDrawable(AppUtils.tintDrawableDefault(context, R.drawable.uncheck_signup));
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_service_type, parent, false);
        // Re-read for each new holder, so a trip saved later is picked up only when another holder
        // is inflated.
        scheduleTrip = AppPrefs.getScheduleTrip();
        return new ItemHolder(view);
    }


    public void setListener(ServiceTypeClickListener listener) {
        ServiseTypeAdapter.listener = listener;
    }

    public interface ServiceTypeClickListener {
        void onServiceTypeSelected(int position, View view, VehicleListData vehicle);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCar)
        ImageView ivCar;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.serviceTypeName)
        FontTextView serviceTypeName;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a row with no layout position are ignored; otherwise the vehicle at
                    // the laid-out position goes to the shared static listener, which must already
                    // be set.
                    if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
                    listener.onServiceTypeSelected(getLayoutPosition(), v, vehicles.get(getLayoutPosition()));
                }
            });
        }

    }

}
