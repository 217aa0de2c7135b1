/*
 * Lists scheduled trips. Each row shows the scheduled date reformatted into a readable form, the
 * pickup address, the end address or a fixed prompt when it is blank, and a tinted arrow. A tap
 * anywhere on a row passes its adapter position, the tapped view and the trip to the listener
 * given through setListener. The listener is called with no null check, so it must be set before
 * the first tap.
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
import com.telvolio.screens.helpers.widgets.FontTextView;

import java.util.ArrayList;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ItemHolder> {


    private Context context;
    private ArrayList<ScheduleTripsData> trips;
    private ScheduleClickListener listener;

    public ScheduleAdapter(Context context, ArrayList<ScheduleTripsData> trips) {
        this.trips = trips;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {

        ScheduleTripsData tripsData = trips.get(position);

        // The 'T' and 'Z' are quoted in the input pattern, so they match as literal text. The
        // output uses the full month name and a 12-hour clock with an AM/PM marker.
        holder.dateTv.setText(AppUtils.convertDateFormat(tripsData.getScDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy hh:mm a"));

        holder.startAddressTv.setText(tripsData.getPAddr());

        // When StringUtils.isNotBlank returns false for the end address, a fixed prompt is shown instead.
        if (org.apache.commons.lang.StringUtils.isNotBlank(tripsData.getEndAddr())) {
            holder.endAddressTv.setText(tripsData.getEndAddr());
        } else {
            holder.endAddressTv.setText("I'll Guide My Driver");
        }

        // The arrow is re-tinted on every bind, so a recycled row always gets the accent tint.
        holder.ivRight.setImageDrawable(AppUtils.tintDrawableAccent(context, R.drawable.right_arrow_history1));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_schedule_trip, parent, false);

        return new ItemHolder(view);
    }

    public void setListener(ScheduleClickListener listener) {
        this.listener = listener;
    }

    public interface ScheduleClickListener {
        void onScheduleSelected(int position, View view, ScheduleTripsData trip);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTv)
        FontTextView dateTv;
        @BindView(R.id.startAddressTv)
        FontTextView startAddressTv;
        @BindView(R.id.endAddressTv)
        FontTextView endAddressTv;
        @BindView(R.id.ivRight)
        ImageView ivRight;

        ItemHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The whole row is the click target. As an inner class, the holder reads the adapter's
            // current trips and listener at tap time, looked up by adapter position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position takes pending list updates into account, so trips.get
                    // uses the index in the current list and not the last laid-out one.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onScheduleSelected(position, v, trips.get(position));
                }
            });

        }

    }


}
