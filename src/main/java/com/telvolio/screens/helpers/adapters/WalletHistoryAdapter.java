/*
 * Shows wallet transactions as list rows: each text is filled from a WalletData field, or hidden
 * when that field is blank. Both currency labels get the symbol from AppPrefs on every bind. Known
 * transaction titles and comment sentences are swapped for string resources through setStatusText
 * and setDescriptionText. Any text that matches none of them is shown as received. Creation
 * timestamps are rewritten from a millisecond, Z-suffixed pattern to a day, month-name, year and
 * 12-hour form.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.WalletData;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.widgets.FontTextView;

import java.util.ArrayList;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.ItemHolder> {

    /**
     * List owned by the caller; it must not be null, because getItemCount reads its size directly.
     */
    private ArrayList<WalletData> walletItems;
    private Context context;

    public WalletHistoryAdapter(Context context, ArrayList<WalletData> walletItems) {
        this.walletItems = walletItems;
        this.context = context;
    }

    @Override
    public WalletHistoryAdapter.ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same layout; the view type is ignored.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallet_list_item, viewGroup, false);
        return new WalletHistoryAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(WalletHistoryAdapter.ItemHolder itemHolder, int i) {
        itemHolder.currencyTv.setText(AppPrefs.getCurrencySymbol());
        itemHolder.currencyPaidTv.setText(AppPrefs.getCurrencySymbol());
        WalletData walletData = walletItems.get(i);
        // isNotBlank treats null, empty and whitespace-only strings as blank, so any of these
        // hides the view.
        if (org.apache.commons.lang.StringUtils.isNotBlank(walletData.getTitle())) {
            itemHolder.tvStatus.setVisibility(View.VISIBLE);
            setStatusText(walletData.getTitle(), itemHolder.tvStatus);
        } else {
            // INVISIBLE rather than GONE keeps each row's layout the same size whichever fields
            // are missing.
            itemHolder.tvStatus.setVisibility(View.INVISIBLE);
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(walletData.getTransfer())) {
            itemHolder.tvTotalAmount.setVisibility(View.VISIBLE);
            itemHolder.tvTotalAmount.setText(walletData.getTransfer());
        } else {
            itemHolder.tvTotalAmount.setVisibility(View.INVISIBLE);
        }

        // The trip number is used first; without it the title fills this view, and with neither it
        // is emptied. Only the first branch sets visibility, so in the others the view keeps
        // whatever visibility it already has.
        if (org.apache.commons.lang.StringUtils.isNotBlank(walletData.getTrip_no())) {
            itemHolder.tvTripId.setText(walletData.getTrip_no());
            itemHolder.tvTripId.setVisibility(View.VISIBLE);
        } else if (org.apache.commons.lang.StringUtils.isNotBlank(walletData.getTitle())) {
            itemHolder.tvTripId.setText(walletData.getTitle());
        } else {
            itemHolder.tvTripId.setText("");
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(walletData.getCreated_at())) {
            itemHolder.tvDate.setVisibility(View.VISIBLE);
            // Parsed with the millisecond, literal-Z pattern and written as two-digit day, full
            // month name, year and 12-hour time with an AM/PM marker.
            itemHolder.tvDate.setText(AppUtils.convertDateFormat(walletData.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy hh:mm a"));
        } else {
            itemHolder.tvDate.setVisibility(View.INVISIBLE);
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(walletData.getComments())) {
            setDescriptionText(walletData.getComments(), itemHolder.tvComment);
            itemHolder.tvComment.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvComment.setVisibility(View.INVISIBLE);
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(walletData.getTotal())) {
            itemHolder.tvTotalTripAmount.setText(walletData.getTotal());
            itemHolder.tvTotalTripAmount.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvTotalTripAmount.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        // One row for each list entry.
        return walletItems.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvStatus)
        FontTextView tvStatus;
        @BindView(R.id.tvTripId)
        FontTextView tvTripId;
        @BindView(R.id.tvDate)
        FontTextView tvDate;
        @BindView(R.id.tvComment)
        FontTextView tvComment;
        @BindView(R.id.tvTotalAmount)
        FontTextView tvTotalAmount;
        @BindView(R.id.tvTotalTripAmount)
        FontTextView tvTotalTripAmount;
        @BindView(R.id.currencyTv)
        FontTextView currencyTv;
        @BindView(R.id.currencyPaidTv)
        FontTextView currencyPaidTv;

        ItemHolder(View view) {
            super(view);
            // Fills the @BindView fields through WalletHistoryAdapter$ItemHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Exact, case-sensitive match on the title; any unmatched title is shown unchanged. Switching
     * on a null string would throw, but onBindViewHolder only calls this after isNotBlank passes.
     */
    public void setStatusText(String status, FontTextView tvStatus) {
        switch (status) {
            case "TOP UP":
                tvStatus.setText(context.getString(R.string.wallet_activity_topup));
                break;
            case "EARNING":
                tvStatus.setText(context.getString(R.string.wallet_activity_earning));
                break;
            case "FARE":
                tvStatus.setText(context.getString(R.string.wallet_activity_fare));
                break;
            case "PENALTY":
                tvStatus.setText(context.getString(R.string.wallet_activity_penalty));
                break;
            default:
                tvStatus.setText(status);
                break;
        }
    }

    /**
     * A comment must match one of these sentences exactly, spacing and punctuation included, to be
     * replaced by a string resource; anything else is shown as received.
     */
    public void setDescriptionText(String status, FontTextView tvComment) {
        switch (status) {
            case "Cash added to your account":
                tvComment.setText(context.getString(R.string.wallet_activity_cash_added));
                break;
            case "Your friend gifted you some FREE top up!":
                tvComment.setText(context.getString(R.string.wallet_activity_friendgifted));
                break;
            case "Welcome! Enjoy the FREE top up from Alianzaapp !":
                tvComment.setText(context.getString(R.string.wallet_activity_welcomgift));
                break;
            case "Apology credit for passenger cancelling the trip after mins":
                tvComment.setText(context.getString(R.string.wallet_activity_passenger_canceled_apology));
                break;
            case "Penalty for cancelling trip after mins":
                tvComment.setText(context.getString(R.string.wallet_activity_penalty_canceled));
                break;
            case "Cancellation fee for cancelling booking after  minutes":
                tvComment.setText(context.getString(R.string.wallet_activity_cancellation_fee));
                break;
            case "Paid via card":
                tvComment.setText(context.getString(R.string.wallet_activity_paidvia_card));
                break;
            case "Paid via wallet":
                tvComment.setText(context.getString(R.string.wallet_activity_paidvia_wallet));
                break;
            case "Paid via promo":
                tvComment.setText(context.getString(R.string.wallet_activity_paidvia_promo));
                break;
            default:
                tvComment.setText(status);
                break;
        }
    }
}
