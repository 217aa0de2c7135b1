/*
 * Shows payment entries in a RecyclerView and renders each row by its card type. "Card" rows show
 * a brand icon, a tick state, the last four digits and a delete icon; "Cash" rows show the tick
 * state and the masked number; any other entry becomes the add-new-card row. A tap on the icon,
 * the text or the tick reports a selection, but only for an entry that is not already the default,
 * and a tap on delete reports a deletion. Both callbacks also pass selectedPosition, which binding
 * overwrites each time it binds a default entry. The listener is called with no null check, so
 * setListener must be called before the first tap.
 */
package com.telvolio.screens.helpers.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.response.GetCardResponse;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class PaymentsMethodsAdapter extends RecyclerView.Adapter<PaymentsMethodsAdapter.ItemHolder> {


    private Context context;
    private ArrayList<GetCardResponse.Data> cards;
    private PaymentMethodListener listener;
    /**
     * Stays at 1000 until a row whose entry is the default gets bound, and it is read only to pass
     * into the listener callbacks.
     */
    private int selectedPosition = 1000;

    /**
     * The list is kept by reference, and getItemCount and binding read it directly, so outside
     * changes show up only after the adapter is notified.
     */
    public PaymentsMethodsAdapter(Context context, ArrayList<GetCardResponse.Data> cards) {
        this.cards = cards;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, @SuppressLint("RecyclerView") int position) {


        GetCardResponse.Data card = cards.get(position);
        // Card types are compared case-insensitively, so "card" and "CARD" both take this branch.
        // A null type would throw here.
        if (card.getCard_type().equalsIgnoreCase("Card")) {

            holder.ivCardIcon.setVisibility(View.VISIBLE);

            // Brands are matched case-insensitively against three names; any other brand, for
            // example "Discover", falls through to the generic credit_card drawable.
            if (card.getBrand().equalsIgnoreCase("Visa")) {
                holder.ivCardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_visa_card));
            } else if (card.getBrand().equalsIgnoreCase("MasterCard")) {
                holder.ivCardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_master_card));
            } else if (card.getBrand().equalsIgnoreCase("American Express")) {
                holder.ivCardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.amex));
            } else {
                holder.ivCardIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.credit_card));

            }

            // The value depends on bind order and not on list order: if entries 0 and 2 are both
            // defaults and row 2 is bound last, selectedPosition ends at 2, and scrolling can
            // rebind rows and change it again.
            if (card.getIsDefault()) {
                selectedPosition = position;

                holder.ivSelected.setImageDrawable(AppUtils.tintDrawableAccent(context, R.drawable.png_tick_icon));
            } else {
                holder.ivSelected.setImageDrawable(AppUtils.tintDrawableAccent(context, R.drawable.uncheck_signup));
            }

            // Only the last four digits are shown, after a fixed "****" prefix.
            holder.tvValue.setText("****" + card.getLast4());
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setImageDrawable(AppUtils.tintDrawableAccent(context, R.drawable.delete_card));

        } else if (card.getCard_type().equalsIgnoreCase("Cash")) {

            // The brand icon is removed with GONE, while the delete icon is made INVISIBLE so that
            // its slot keeps its space and the row layout stays aligned.
            holder.ivCardIcon.setVisibility(View.GONE);

            if (card.getIsDefault()) {
                selectedPosition = position;
                holder.ivSelected.setImageDrawable(AppUtils.tintDrawableAccent(context, R.drawable.png_tick_icon));
            } else {
                holder.ivSelected.setImageDrawable(AppUtils.tintDrawableAccent(context, R.drawable.uncheck_signup));
            }

            holder.tvValue.setText(card.getMaskedNumber());
            holder.ivDelete.setVisibility(View.INVISIBLE);

        } else {

            // Any other entry is shown as the "add new card" row
            holder.ivCardIcon.setVisibility(View.GONE);

            // The add row sets its own icon in the tick slot and never reads isDefault, so it
            // never changes selectedPosition.
            holder.ivSelected.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_new_card));
            holder.tvValue.setText(card.getMaskedNumber());
            holder.ivDelete.setVisibility(View.INVISIBLE);

        }


    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_payment_methods, parent, false);

        return new ItemHolder(view);
    }

    public void setListener(PaymentMethodListener listener) {
        this.listener = listener;
    }

    public interface PaymentMethodListener {
        void onPaymentMethodSelected(int position, int selectedPosition, GetCardResponse.Data card);

        void onPaymentMethodDeleted(int position, int selectedPosition, GetCardResponse.Data card);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCardIcon)
        ImageView ivCardIcon;
        @BindView(R.id.tvValue)
        AutofitTextView tvValue;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        ItemHolder(View view) {
            super(view);

            // This triggers the binding class, which fills the four fields and routes their clicks
            // into onClick below.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ivCardIcon, R.id.tvValue, R.id.ivSelected, R.id.ivDelete})
        public void onClick(View view) {
            // A tap on a row that has no layout position yet, for example one that is being
            // removed, is ignored.
            if (getLayoutPosition() == RecyclerView.NO_POSITION) return;

            switch (view.getId()) {
                case R.id.ivCardIcon:
                case R.id.tvValue:
                case R.id.ivSelected:
                    // A tap on the current default entry is ignored, so the listener hears only
                    // about changes of selection.
                    if (!cards.get(getLayoutPosition()).getIsDefault()) {
                        listener.onPaymentMethodSelected(getLayoutPosition(), selectedPosition, cards.get(getLayoutPosition()));
                    }
                    break;

                case R.id.ivDelete:
                    // The delete icon is made visible only on Card rows, so in practice deletions
                    // come from those rows.
                    listener.onPaymentMethodDeleted(getLayoutPosition(), selectedPosition, cards.get(getLayoutPosition()));
                    break;

            }

        }
    }

}
