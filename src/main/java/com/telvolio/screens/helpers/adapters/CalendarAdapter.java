/*
 * Binds a list of CalendarData days to round day cells. The selected day is highlighted and the
 * last entry becomes an arrow cell. Binding a selected day records its adapter position in
 * selectedPosition. A tap reports the tapped position and that remembered position to
 * OnDaySelectedListener, which decides how to update the list. Month and weekday labels come from
 * English-locale formatters that live as long as the adapter.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.CalendarData;
import com.telvolio.screens.helpers.widgets.FontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * @File CalendarAdapter.java
 * @brief This file is used to set day data on calendar view.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayViewHolder> {

    /**
     * List owned by the caller; the same list instance is passed back on every tap.
     */
    private ArrayList<CalendarData> days;
    private Context context;
    /**
     * Position of the last bound selected day; it stays 0 until a selected day is bound, so a tap
     * before that reports 0 as the old position.
     */
    private int selectedPosition = 0;
    private OnDaySelectedListener listener;
    /**
     * "MMM" yields a short month name such as Jan and "EEE" a short weekday such as Mon, always in
     * English whatever the device locale.
     */
    final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
    final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);

    /**
     * @param days     This is used to set array list of calendar data.
     * @param context  This is used to set context.
     * @param listener This is used to set day click listener.
     * @Constructor This is used as defined constructor.
     */
    public CalendarAdapter(ArrayList<CalendarData> days, Context context, OnDaySelectedListener listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (days != null ? days.size() : 0);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, final int i) {
        // The final entry is never drawn as a day: its circle container is hidden and only the
        // arrow shows.
        if (holder.getAdapterPosition() == days.size() - 1) {
            holder.monthText.setVisibility(View.GONE);
            holder.dayNameText.setVisibility(View.GONE);
            holder.dayNumberText.setTextColor(View.GONE);
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
        } else if (days.get(holder.getAdapterPosition()).isSelected()) {
            holder.monthText.setVisibility(View.VISIBLE);
            holder.dayNameText.setVisibility(View.VISIBLE);
            holder.dayNumberText.setTextColor(View.VISIBLE);
            holder.container.setBackground(AppUtils.tintDrawableDefault(context, R.drawable.bg_day_circle_selected));
            holder.container.setVisibility(View.VISIBLE);
            holder.arrowImage.setVisibility(View.GONE);

            holder.dayNameText.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.dayNumberText.setTextColor(context.getResources().getColor(R.color.textColor));
            // Remembered so the next tap can report this position as the old one.
            selectedPosition = holder.getAdapterPosition();
        } else {
            // An unselected day hides its month label but keeps the label's space, and uses the
            // plain circle with black text.
            holder.monthText.setVisibility(View.INVISIBLE);
            holder.dayNameText.setVisibility(View.VISIBLE);
            holder.dayNumberText.setTextColor(View.VISIBLE);
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_day_circle));
            holder.container.setVisibility(View.VISIBLE);
            holder.arrowImage.setVisibility(View.GONE);
            holder.dayNameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.dayNumberText.setTextColor(context.getResources().getColor(R.color.black));
        }


        // Days with a date get month, weekday and day number; a null date hides the month and
        // weekday labels instead.
        if (days.get(holder.getAdapterPosition()).getDateString() != null) {
            holder.monthText.setText(monthFormat.format(days.get(holder.getAdapterPosition()).getDateString()));
            holder.dayNameText.setText(dayFormat.format(days.get(holder.getAdapterPosition()).getDateString()));
            holder.dayNumberText.setText(days.get(holder.getAdapterPosition()).getDayValue());
        } else {
            holder.monthText.setVisibility(View.INVISIBLE);
            holder.dayNameText.setVisibility(View.GONE);
            holder.dayNumberText.setTextColor(View.GONE);

        }

    }

    @Override
    public CalendarAdapter.DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendar_day_cell, viewGroup, false);
        // Every cell inflates the same layout, whatever the view type.
        return new DayViewHolder(view, i, context);
    }

    /**
     * @File DayViewHolder.java
     * @brief This file is used as calendar view holder.
     */
    class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;

        FontTextView monthText;
        FontTextView dayNameText;
        FontTextView dayNumberText;
        ImageView arrowImage;

        /**
         * @param itemView This is used to set view.
         * @param i        This is used to set view type.
         * @param context  This is used to set context.
         * @Constructor This is used as defined constructor.
         */
        DayViewHolder(View itemView, int i, Context context) {

            super(itemView);
            // The whole cell takes taps, with the holder itself as the listener.
            itemView.setOnClickListener(this);
            container = (LinearLayout) itemView.findViewById(R.id.llDayCircle);
            monthText = (FontTextView) itemView.findViewById(R.id.tvMonth);
            dayNameText = (FontTextView) itemView.findViewById(R.id.tvDayName);
            dayNumberText = (FontTextView) itemView.findViewById(R.id.tvDayNumber);
            arrowImage = (ImageView) itemView.findViewById(R.id.arrowImage);

        }

        @Override
        public void onClick(View v) {
            // Ignores taps while the holder has no layout position.
            if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
            // Sends the full list, the tapped position and the last selected position; the adapter
            // itself changes no selection flags here.
            listener.onDaySelected(days, getLayoutPosition(), selectedPosition);
        }
    }

    /**
     * Implemented by the adapter's owner: newPos is the tapped position and oldPos the remembered
     * selected one.
     */
    public interface OnDaySelectedListener {
        void onDaySelected(ArrayList<CalendarData> daysSelected, int newPos, int oldPos);
    }

}
