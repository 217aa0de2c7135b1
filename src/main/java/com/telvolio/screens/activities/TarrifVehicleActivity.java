/*
 * Fare-details screen for one vehicle that shows the same descriptive fields as TarrifVehicle and
 * adds four prices. The text comes from the intent extras, and each price is prefixed with the
 * saved currency symbol. The price-per-distance label is built from the stored settings' distance
 * unit, and the toolbar line is tinted with the accent color.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class TarrifVehicleActivity extends BaseActivity{
    private TarrifVehicleActivity activity;
    @BindView(R.id.tvVehName) FontTextView tvVehName;
    @BindView(R.id.tvNoPassengers) FontTextView tvNoPassengers;
    @BindView(R.id.tvNoLuggage) FontTextView tvNoLuggage;
    @BindView(R.id.tvCancelationPlicy) FontTextView tvCancelationPlicy;
    @BindView(R.id.tvSmokingPolicy) FontTextView tvSmokingPolicy;
    @BindView(R.id.tvBaseFare) FontTextView tvBaseFare;
    @BindView(R.id.tvPricePerKM) FontTextView tvPricePerKM;
    @BindView(R.id.tvPriceTitle) FontTextView tvPriceTitle;
    @BindView(R.id.tvPricePerMin) FontTextView tvPricePerMin;
    @BindView(R.id.tvMinFee) FontTextView tvMinFee;
    @BindView(R.id.toolbarLine) View toolbarLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as TarrifVehicle, so that layout must also contain the price and
        // toolbar-line views bound here, or binding throws.
        setContentView(R.layout.activity_tarrif_vehicle);
        this.activity = this;
        setToolbarTitle(getString(R.string.tariff_activity_title), false);
        setRightButton(getString(R.string.common_done), true);
        ButterKnife.bind(activity);
        Bundle bundle = getIntent().getExtras();
        // Needs stored settings to be present. For example, a resource text of "Price per" and a
        // unit of "km" give the label "Price per km : ".
        tvPriceTitle.setText(getString(R.string.tariff_activity_priceperkm) + " "+ AppPrefs.getSettings().getSettings().getApp_distance_unit()+ " : ");
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        tvVehName.setText(bundle.getString("vehName"));
        tvNoPassengers.setText(bundle.getString("vehPassengers"));
        tvNoLuggage.setText(bundle.getString("vehLuggage"));
        tvCancelationPlicy.setText(bundle.getString("vehCancelInfo"));
        tvSmokingPolicy.setText(bundle.getString("vehSmokingInfo"));
        // Amounts are joined as strings with no formatting: a symbol "$" and an extra "2.50" give
        // "$2.50", and a missing extra gives "$null".
        tvBaseFare.setText(AppPrefs.getCurrencySymbol() + bundle.getString("vehBaseFare"));
        tvPricePerKM.setText(AppPrefs.getCurrencySymbol() + bundle.getString("vehPricePerKM"));
        tvPricePerMin.setText(AppPrefs.getCurrencySymbol() + bundle.getString("vehPricePerMin"));
        tvMinFee.setText(AppPrefs.getCurrencySymbol() + bundle.getString("vehMinFee"));


    }
}
