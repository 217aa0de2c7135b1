/*
 * Declares view fields for a rates layout: description and top containers, ride and parcel price
 * labels, a spinner and one plain view. The class has only these fields and the empty constructor,
 * so it inflates, binds and fills nothing itself.
 */
package com.telvolio.screens.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class RatesFragment extends Fragment {

    @BindView(R.id.llDescription)
    LinearLayout llDescription;
    @BindView(R.id.tvMinimumPriceRide)
    FontTextView tvMinimumPriceRide;
    @BindView(R.id.tvStartingPriceRide)
    FontTextView tvStartingPriceRide;
    @BindView(R.id.tvMinimumPriceParcel)
    FontTextView tvMinimumPriceParcel;
    @BindView(R.id.tvPricePerKM)
    FontTextView tvPricePerKM;
    @BindView(R.id.parcelTv)
    FontTextView parcelTv;
    @BindView(R.id.rideText)
    FontTextView rideText;
    @BindView(R.id.tvPricePerMin)
    FontTextView tvPricePerMin;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.spinnerRates)
    Spinner spinnerRates;
    @BindView(R.id.singleView)
    View singleView;

    public RatesFragment() {
        // Required empty public constructor
    }

}
