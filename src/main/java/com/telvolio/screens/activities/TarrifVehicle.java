/*
 * Shows a vehicle's name, passenger and luggage counts, cancellation policy and smoking policy,
 * each read as a string from the launching intent's extras under its own key.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class TarrifVehicle extends BaseActivity{
    private TarrifVehicle activity;
    @BindView(R.id.tvVehName) FontTextView tvVehName;
    @BindView(R.id.tvNoPassengers) FontTextView tvNoPassengers;
    @BindView(R.id.tvNoLuggage) FontTextView tvNoLuggage;
    @BindView(R.id.tvCancelationPlicy) FontTextView tvCancelationPlicy;
    @BindView(R.id.tvSmokingPolicy) FontTextView tvSmokingPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarrif_vehicle);
        activity = this;
        setToolbarTitle(getString(R.string.tariff_activity_title), false);
        setRightButton(getString(R.string.common_done), true);
        // Binding must follow setContentView so that the views exist when they are looked up.
        ButterKnife.bind(activity);
        // getExtras returns null when the intent has no extras, so this screen has to be started
        // with them; a missing key gives null, which the text view shows as empty.
        Bundle bundle = getIntent().getExtras();
        tvVehName.setText(bundle.getString("vehName"));
        tvNoPassengers.setText(bundle.getString("vehPassengers"));
        tvNoLuggage.setText(bundle.getString("vehLuggage"));
        tvCancelationPlicy.setText(bundle.getString("vehCancelInfo"));
        tvSmokingPolicy.setText(bundle.getString("vehSmokingInfo"));

    }
}
