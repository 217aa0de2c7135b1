/*
 * A RecyclerView view holder for a trip row. It keeps trip number, name and payment type as
 * FontTextView and both addresses as AutofitTextView, all filled by ButterKnife.bind when the
 * holder is constructed.
 */
package com.telvolio.screens.helpers.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

class HistoryInProgressAdapter$ItemHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.endAddressTv)
    me.grantland.widget.AutofitTextView endAddressTv;

    @BindView(R.id.startAddressTv)
    me.grantland.widget.AutofitTextView startAddressTv;

    @BindView(R.id.tripNoTv)
    FontTextView tripNoTv;

    @BindView(R.id.tvName)
    FontTextView tvName;

    @BindView(R.id.tvPaymentType)
    FontTextView tvPaymentType;

    protected HistoryInProgressAdapter$ItemHolder(View view)
    {
        super(view);
        ButterKnife.bind(this, view);
    }
}
