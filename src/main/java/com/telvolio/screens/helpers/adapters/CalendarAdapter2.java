/*
 * Shows a grid of day cells for picking several dates and keeps a running count of the selected
 * cells that carry a date. The constructor counts the cells that start selected. The first time
 * the last cell is bound, that count goes to the listener. After that, each click flips a cell's
 * flag, rebinds the cell and reports the new total through adjustSelection. Selection changes are
 * written straight into the caller's CalendarData objects, so the caller's list and this adapter
 * share that state.
 */
package com.telvolio.screens.helpers.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.CalendarData;
import com.telvolio.screens.helpers.widgets.FontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalendarAdapter2 extends RecyclerView.Adapter<CalendarAdapter2.CalendarViewHolder> {

    /**
     * Number of selected, dated cells. Set in the constructor and changed only through
     * adjustSelection.
     */
    private int selectedCount = 0;
    /**
     * Set once the initial count has been reported, so later rebinds of the last cell, for example
     * after scrolling, do not report it again.
     */
    private boolean initialCountReported = false;
    /**
     * Read once at construction. Its day of month is compared with each cell's day text and is not
     * refreshed while the adapter lives.
     */
    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
    /**
     * List size taken at construction and used only to recognise the last position, so it no
     * longer matches if the list later changes size.
     */
    private int dayCount;
    private Context context;
    private ArrayList<CalendarData> days;
    private ArrayList<CalendarData> dayValueInCells = new ArrayList<>();
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
    private DaySelectionListener listener;

    public CalendarAdapter2(ArrayList<CalendarData> days,
                            Context context,
                            DaySelectionListener listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;
        dayCount = days.size();
        // Only non-null cells that are selected and have a date string are counted. A selected
        // cell without a date adds nothing.
        for (CalendarData day : days) {
            if (day != null && day.isSelected() && day.getDateString() != null) {
                selectedCount++;
            }
        }
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder mainHolder, @SuppressLint("RecyclerView") int i) {
        // A null entry gets no styling, and only the initial-count check below runs for it.
        if (days.get(i) != null) {

            // Both branches hide the month label first, so a recycled holder never keeps the label
            // from an earlier cell. The label is then shown again below where it applies.
            if (days.get(i).isSelected() && days.get(i).getDateString() != null) {

                mainHolder.monthNameView.setVisibility(View.INVISIBLE);
                mainHolder.cellLayout.setBackground(AppUtils.tintDrawableDefault(context, R.drawable.button_green));
                mainHolder.dayValueView.setTextColor(context.getResources().
                        getColor(R.color.textColor));
                mainHolder.dayValueView.setText(days.get(i).getDayValue());

            } else {
                mainHolder.monthNameView.setVisibility(View.INVISIBLE);
                mainHolder.cellLayout.setBackground(null);
                mainHolder.dayValueView.setTextColor(context.getResources().
                        getColor(R.color.black));
                mainHolder.dayValueView.setText(days.get(i).getDayValue());
            }

            // The month label appears on dated cells whose day text equals today's day of month or
            // "1". For example, with today on the 14th, the cells reading "14" and "1" show a
            // three-letter English month abbreviation from the "MMM" pattern.
            if (days.get(i).getDateString() != null
                    && (days.get(i).getDayValue().equals(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)))
                    || days.get(i).getDayValue().equals("1"))) {
                mainHolder.monthNameView.setVisibility(View.VISIBLE);
                mainHolder.monthNameView.setText(monthFormat.format(days.get(i).getDateString()));
            }
        }

        // The first binding of the last cell reports the initial count, but only when at least one
        // dated cell starts selected.
        if (dayCount - 1 == i && !initialCountReported) {
            initialCountReported = true;
            if (selectedCount > 0) {
                listener.onDaysSelected(days, selectedCount, i);
            }

        }
    }

    /**
     * The flag is flipped before counting. A dated cell that is now selected adds one and a dated
     * cell that is now unselected subtracts one. An undated cell changes its flag without changing
     * the count. For example, with a count of 2, clicking an unselected dated cell makes it 3 and
     * the listener receives 3.
     */
    public void toggleSelection(int position) {
        days.get(position).setSelected(!days.get(position).isSelected());
        notifyItemChanged(position);

        if (days.get(position).isSelected() && days.get(position).getDateString() != null) {
            adjustSelection(position, +1);
        } else if (days.get(position).getDateString() != null) {
            adjustSelection(position, -1);
        }
    }

    @Override
    public int getItemCount() {
        if (days != null) {
            return days.size();
        } else {
            return 0;
        }
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View itemView = null;
        CalendarViewHolder mainHolder = null;

        LayoutInflater mInflater = (LayoutInflater)
                viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = mInflater.inflate(R.layout.multipledaycalendar_cell, viewGroup, false);
        mainHolder = new CalendarViewHolder(itemView, viewType, context);

        return mainHolder;
    }

    /**
     * Adds the adjustment to selectedCount and passes the new total, the position and the whole
     * list to the listener. For example, a count of 3 with an adjustment of -1 reports 2.
     */
    public void adjustSelection(int position, int adjustment) {
        int count;
        // Both increments and decrements are stored.
        if (adjustment < 0) {
            selectedCount += adjustment;
            count = selectedCount;
        } else {
            selectedCount += adjustment;
            count = selectedCount;
        }

        listener.onDaysSelected(days, count, position);
    }

    /**
     * Receives the full list, the current number of selected dated cells and the position that
     * caused the report. For the initial report that position is the last index.
     */
    public interface DaySelectionListener {
        void onDaysSelected(ArrayList<CalendarData> days, int dayCount, int position);
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        FontTextView monthNameView;
        FontTextView dayValueView;
        RelativeLayout cellLayout;

        /**
         * The whole cell view is the click target, so a tap anywhere in the cell toggles it.
         */
        CalendarViewHolder(View itemView, int ViewType, final Context context) {
            super(itemView);
            itemView.setOnClickListener(this);
            monthNameView = itemView.findViewById(R.id.tvMonthName);
            dayValueView = itemView
                    .findViewById(R.id.tvDayValue);
            cellLayout = itemView
                    .findViewById(R.id.cvDay);

        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the position as currently laid out, and toggleSelection uses
            // it as the index into days.
            int clickedPosition = getLayoutPosition();
            toggleSelection(clickedPosition);
        }
    }
}
