/*
 * Shows a cancelled trip read from the "TRIP_DETAILS" intent extra. onCreate binds the views,
 * calls populateTripDetails and then tints the toolbar line. populateTripDetails fills the
 * addresses, cancel time, service type, who cancelled and the driver's name. It shows the fee rows
 * only when the trip reports that a cancel fee applies. An exception at any step skips the steps
 * after it and is only printed, so the remaining views keep their layout defaults.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.TripHistoryData;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.widgets.DashedLine;
import com.telvolio.screens.helpers.widgets.FontTextView;

import org.apache.commons.lang.StringUtils;

/**
 * @description Shows the trip details of a cancelled trip.
 */
public class HistoryCancelDetailsActivity extends BaseActivity {

    @BindView(R.id.startAddressTv)
    FontTextView startAddressTv;
    @BindView(R.id.endAddressTv)
    FontTextView endAddressTv;
    @BindView(R.id.nameTv)
    FontTextView nameTv;
    @BindView(R.id.timeTv)
    FontTextView timeTv;
    @BindView(R.id.totalAmountTv)
    FontTextView totalAmountTv;
    @BindView(R.id.btnProblem)
    FontTextView btnProblem;
    @BindView(R.id.serviceTypeTv)
    FontTextView serviceTypeTv;
    @BindView(R.id.tvCancelBy)
    FontTextView tvCancelBy;
    @BindView(R.id.tvCancelFee)
    FontTextView tvCancelFee;
    @BindView(R.id.dotted_line)
    DashedLine dotted_line;

    @BindView(R.id.ic_pin)
    ImageView ic_pin;

    @BindView(R.id.centerLine)
    View centerLine;
    @BindView(R.id.lastLine)
    View lastLine;
    @BindView(R.id.tvCancelFeeLabel)
    FontTextView tvCancelFeeLabel;
    @BindView(R.id.tvTotalLabel)
    FontTextView tvTotalLabel;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    private TripHistoryData trip;

    /**
     * Shows or hides all five fee views together, so the total and fee rows are never half
     * visible.
     */
    private void setCancelFeeVisibility(int anInt) {
        totalAmountTv.setVisibility(anInt);
        tvCancelFee.setVisibility(anInt);
        lastLine.setVisibility(anInt);
        tvTotalLabel.setVisibility(anInt);
        tvCancelFeeLabel.setVisibility(anInt);
    }

    /**
     * @description Initialises the layout in this activity and add the functionality to the ui component.
     */
    private void populateTripDetails() {

        if (getIntent() == null)
            return;

        try {
            // A missing extra gives null here, and the next line then throws into the catch, so no
            // field is filled.
            trip = (TripHistoryData) getIntent().getSerializableExtra("TRIP_DETAILS");
            initToolbar(trip.getTripNo(), true);

            startAddressTv.setText(trip.getStartAddress());

            // The end-address block keeps its layout visibility unless an end address is present;
            // only then are the address, dotted line, pin and centre line shown.
            if (StringUtils.isNotBlank(trip.getEndAddress())) {
                endAddressTv.setVisibility(View.VISIBLE);
                dotted_line.setVisibility(View.VISIBLE);
                ic_pin.setVisibility(View.VISIBLE);
                centerLine.setVisibility(View.VISIBLE);

                endAddressTv.setText(trip.getEndAddress());
            }

            // Cancel time is read in the server's pattern, as the history list reads it, and shown
            // as day, month name and 12-hour time.
            timeTv.setText(AppUtils.convertDateFormat(trip.getCancelTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM, hh:mm a"));
            serviceTypeTv.setText(StringUtils.capitalize(trip.getTrip_type()));

            if(trip.showCancelFee()){
                setCancelFeeVisibility(View.VISIBLE);
                // The total shows the fee as a deduction. A fee of exactly "0" shows the symbol
                // and "0", and a fee of "5" shows the symbol and "-5". The test is a plain string
                // match against "0".
                totalAmountTv.setText(AppPrefs.getCurrencySymbol() + ("0".equalsIgnoreCase(trip.getCancel_fee()) ? "0" : "-"+trip.getCancel_fee()));
                tvCancelFee.setText(AppPrefs.getCurrencySymbol()+trip.getCancel_fee());
            }else{
                setCancelFeeVisibility(View.GONE);
            }

            tvCancelBy.setText(trip.getCancel_by());
            // This runs last, so a trip with no driver throws only after every other field is set.
            nameTv.setText(trip.getDriver().getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.btnProblem})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnProblem:
                // Acts only when populateTripDetails loaded a trip; the text is built from the
                // saved user's first name and phone and the trip number.
                if (trip != null) {
                    String pre_fille_text = "name="+ AppPrefs.getUser().getFname()+"&booking="+trip.getTripNo()+"&phone="+AppPrefs.getUser().getPhone();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_history_cancel_details);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ButterKnife.bind(this);

        populateTripDetails();

        // Runs after populateTripDetails, which catches its own errors, so the tint is applied
        // even when filling failed.
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
