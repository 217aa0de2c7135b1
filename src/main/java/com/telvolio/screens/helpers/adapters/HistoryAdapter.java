/*
 * A RecyclerView adapter that shows one row per TripHistoryData in the list given to the
 * constructor. onCreateViewHolder inflates list_item_trip_history and ItemHolder binds the row's
 * views. onBindViewHolder picks a branch by status (completed or feedback, cancelled, anything
 * else) to set the status label, amount, payment type, arrow and date source, then fills trip
 * number, date, driver name and addresses the same way for every row. setPaymentType turns known
 * payment codes into localized text. Row taps go to the listener stored by setOnItemClickListener,
 * which must be set before any row is tapped.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.TripHistoryData;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.widgets.FontTextView;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ItemHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * The list is kept as passed, not copied; getItemCount and every bind read it directly, so
     * changes to it show only after the adapter is notified.
     */
    private ArrayList<TripHistoryData> trips;

    public HistoryAdapter(Context context, ArrayList<TripHistoryData> list) {
        this.trips = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.trips.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        String finishTime;
        itemHolder.ivCallIcon.setBackgroundColor(AppUtils.getAccentColor());

        TripHistoryData tripHistoryData = this.trips.get(i);
        itemHolder.tvAmountLabel.setText(AppPrefs.getCurrencySymbol());

        // Status is compared ignoring case, so "Completed" and "FEEDBACK" both take this branch
        // and get the same completed label; getStatus must not return null, since equalsIgnoreCase
        // is called on it.
        if (tripHistoryData.getStatus().equalsIgnoreCase("completed") || tripHistoryData.getStatus().equalsIgnoreCase("feedback")) {
            // Completed rows are dated by finish time, cancelled rows by cancel time, and any
            // other status leaves finishTime null so the date view is cleared below.
            finishTime = tripHistoryData.getFinishTime();
            itemHolder.ivRight.setVisibility(View.VISIBLE);
            itemHolder.ivRight.setImageDrawable(AppUtils.tintDrawableAccent(context, R.drawable.right_arrow_history1));

            // The amount is the invoice sub_total; a missing invoice or blank sub_total writes an
            // empty string so a recycled row does not keep the previous trip's amount.
            if (tripHistoryData.getInvoice() != null) {
                if (org.apache.commons.lang.StringUtils.isNotBlank(tripHistoryData.getInvoice().getSub_total()))
                    itemHolder.totalAmountTv.setText(tripHistoryData.getInvoice().getSub_total());
                else
                    itemHolder.totalAmountTv.setText("");
            } else
                itemHolder.totalAmountTv.setText("");

            itemHolder.status.setText(context.getString(R.string.history_main_completed));
            itemHolder.status.setTextColor(ContextCompat.getColor(context, R.color.light_green));

            if (tripHistoryData.getInvoice() != null) {
                if (org.apache.commons.lang.StringUtils.isNotBlank(tripHistoryData.getInvoice().getPayment_type()))
                    setPaymentType(tripHistoryData.getInvoice().getPayment_type(), itemHolder.tvPaymentType);
                else
                    itemHolder.tvPaymentType.setText("");
            } else
                itemHolder.tvPaymentType.setText("");

        } else if (tripHistoryData.getStatus().equalsIgnoreCase("cancelled")) {
            finishTime = tripHistoryData.getCancelTime();
            // INVISIBLE rather than GONE hides the arrow on cancelled rows while keeping its space
            // in the row layout.
            itemHolder.ivRight.setVisibility(View.INVISIBLE);
            itemHolder.status.setText(context.getString(R.string.history_main_cancelled));
            itemHolder.status.setTextColor(ContextCompat.getColor(context, R.color.color_warning));
            // Cancelled rows show the cancellation fee and read the payment type from the trip
            // itself, not from an invoice.
            itemHolder.totalAmountTv.setText(tripHistoryData.getCancel_fee());
            if (org.apache.commons.lang.StringUtils.isNotBlank(tripHistoryData.getPayment_type()))
                setPaymentType(tripHistoryData.getPayment_type(), itemHolder.tvPaymentType);
            else
                itemHolder.tvPaymentType.setText("");

        } else {
            // Any other status clears status, amount and payment type and shows the arrow, so a
            // recycled row keeps none of another trip's text.
            finishTime = null;
            itemHolder.status.setText("");
            itemHolder.totalAmountTv.setText("");
            itemHolder.tvPaymentType.setText("");
            itemHolder.ivRight.setVisibility(View.VISIBLE);
            itemHolder.ivRight.setImageDrawable(AppUtils.tintDrawableAccent(context, R.drawable.right_arrow_history1));
        }

        // The trip number is the localized label string followed directly by getTripNo(), with no
        // separator added here.
        itemHolder.tripNoTv.setText(context.getString(R.string.historydetailactivity_txt_tripid) + tripHistoryData.getTripNo());
        // finishTime is expected in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern and is rewritten as
        // day, full month name, year and 12-hour time with AM/PM.
        if (org.apache.commons.lang.StringUtils.isNotBlank(finishTime))
            itemHolder.dateTv.setText(AppUtils.convertDateFormat(finishTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy hh:mm a"));
        else
            itemHolder.dateTv.setText("");

        if (tripHistoryData.getDriver() != null && org.apache.commons.lang.StringUtils.isNotBlank(tripHistoryData.getDriver().getName())) {
            itemHolder.tvName.setText(tripHistoryData.getDriver().getName());
            itemHolder.tvName.setSelected(true);
        } else itemHolder.tvName.setText("");

        if (org.apache.commons.lang.StringUtils.isNotBlank(tripHistoryData.getStartAddress()))
            itemHolder.startAddressTv.setText(tripHistoryData.getStartAddress());
        else
            itemHolder.startAddressTv.setText("");

        // A blank end address shows the booking_activity_nodropoffmsg string, whereas a blank
        // start address is left empty.
        if (org.apache.commons.lang.StringUtils.isNotBlank(tripHistoryData.getEndAddress()))
            itemHolder.endAddressTv.setText(tripHistoryData.getEndAddress());
        else
            itemHolder.endAddressTv.setText(context.getString(R.string.booking_activity_nodropoffmsg));

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView attaches the view itself.
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_trip_history, viewGroup, false));
    }

    /**
     * Matching is exact and case-sensitive: "Cash", "Card" and "Wallet" map to localized strings,
     * and anything else, such as "cash", is shown as given. Callers here pass only non-blank
     * values; a null would make the string switch throw.
     */
    public void setPaymentType(String paymentType, FontTextView fontTextView) {
        switch (paymentType) {
            case "Cash":
                fontTextView.setText(context.getString(R.string.history_main_cash));
                return;
            case "Card":
                fontTextView.setText(context.getString(R.string.history_main_cardpayment));
                return;
            case "Wallet":
                fontTextView.setText(context.getString(R.string.history_details_wallet));
                return;
            default:
                fontTextView.setText(paymentType);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row's layout position, the row view and the TripHistoryData at that
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, TripHistoryData tripHistoryData);
    }

    /**
     * ItemHolder is an inner, non-static class so its click handler can read the adapter's trips
     * and onItemClickListener fields.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateTv)
        FontTextView dateTv;

        @BindView(R.id.endAddressTv)
        FontTextView endAddressTv;

        @BindView(R.id.ivCalIcon)
        ImageView ivCallIcon;

        @BindView(R.id.ivRight)
        ImageView ivRight;

        @BindView(R.id.startAddressTv)
        FontTextView startAddressTv;

        @BindView(R.id.status)
        FontTextView status;

        @BindView(R.id.totalAmountTv)
        FontTextView totalAmountTv;

        @BindView(R.id.tripNoTv)
        FontTextView tripNoTv;

        @BindView(R.id.tvAmountLabel)
        FontTextView tvAmountLabel;

        @BindView(R.id.tvName)
        FontTextView tvName;

        @BindView(R.id.tvPaymentType)
        FontTextView tvPaymentType;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that arrive while the row has no layout position, such as during
                    // removal, are dropped rather than indexing trips with NO_POSITION (-1).
                    if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
                    onItemClickListener.onItemClick(getLayoutPosition(), view, trips.get(getLayoutPosition()));
                }
            });
        }
    }
}
