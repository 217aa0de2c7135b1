/*
 * Shows a completed trip's invoice, read from the "TRIP_DETAILS" intent extra in onCreate. When
 * the trip has an invoice, the addresses are set first. A try block then fills the driver name,
 * accept and finish times, service type, distance with the configured unit, fare parts, minutes,
 * payment type and total, and loads the driver photo. An exception inside that block skips the
 * fields after it and is only printed. The toolbar title, built from the trip number in upper
 * case, is set after all of this whether or not an invoice is present.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.TripHistoryData;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontTextView;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;

/**
 * @description Shows the Trip Detail page after completing the particular trip.
 */
public class HistoryDetailActivity extends BaseActivity {
    @BindView(R.id.baseFareTv)
    FontTextView baseFareTv;
    @BindView(R.id.startAddressTv)
    FontTextView startAddressTv;
    @BindView(R.id.endAddressTv)
    FontTextView endAddressTv;
    @BindView(R.id.nameTv)
    AutoFitFontTextView nameTv;
    @BindView(R.id.timeTv)
    FontTextView timeTv;
    @BindView(R.id.CompletedDateTv)
    FontTextView CompletedDateTv;
    @BindView(R.id.totalDistanceTv)
    FontTextView totalDistanceTv;
    @BindView(R.id.totalTimeTv)
    FontTextView totalTimeTv;
    @BindView(R.id.totalAmountTv)
    FontTextView totalAmountTv;
    @BindView(R.id.serviceTypeTv)
    FontTextView serviceTypeTv;
    @BindView(R.id.imgUserHistory)
    CircularImageView imgUserHistory;
    @BindView(R.id.walletTv)
    FontTextView walletTv;
    @BindView(R.id.transactionFeeTv)
    FontTextView transactionFeeTv;
    @BindView(R.id.paymentTypeTv)
    FontTextView paymentTypeTv;
    @BindView(R.id.tripFaretv)
    FontTextView tripFaretv;
    @BindView(R.id.promoTv)
    FontTextView promoTv;
    @BindView(R.id.subtotalTv)
    FontTextView subtotalTv;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    private HistoryDetailActivity activity;
    private TripHistoryData trip;


    public HistoryDetailActivity() {
        new ArrayList<>();
    }

    /**
     * Returns "" whenever StringUtils.isNotBlank rejects the value, otherwise the value itself.
     */
    private String emptyIfNotValid(String finalValue) {
        // For example, null, "" and "   " give "", and "12.50" is returned unchanged.
        return !StringUtils.isNotBlank(finalValue) ? "" : finalValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ButterKnife.bind(this);
        activity = this;
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());

        if (getIntent() != null) {
            trip = (TripHistoryData) getIntent().getSerializableExtra("TRIP_DETAILS");
            // Without an invoice, every field keeps its layout text and only the title is set.
            if (trip.getInvoice() != null) {
                endAddressTv.setText(trip.getEndAddress());
                startAddressTv.setText(trip.getStartAddress());
                try {
                    // Falls back to R.string.common_na when there is no driver or the name is
                    // blank.
                    nameTv.setText(trip.getDriver() != null && StringUtils.isNotBlank(trip.getDriver().getName()) ? trip.getDriver().getName() : getString(R.string.common_na));
                    //Start
                    timeTv.setText(AppUtils.convertDateFormat(trip.getAcceptTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy hh:mm a"));
                    //End
                    CompletedDateTv.setText(AppUtils.convertDateFormat(trip.getFinishTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy hh:mm a"));
                    serviceTypeTv.setText(StringUtils.capitalize(trip.getTrip_type()));

                    //Warning: KM - it can be miles.
                    totalDistanceTv.setText(trip.getInvoice().getKm() + " " + AppPrefs.getSettings().getSettings().getApp_distance_unit());
                    // Each amount is the currency symbol followed by the invoice value as given,
                    // with no formatting or rounding.
                    baseFareTv.setText(AppPrefs.getCurrencySymbol() + trip.getInvoice().getBaseFare());

                    walletTv.setText(AppPrefs.getCurrencySymbol() + trip.getInvoice().getWallet_deduction());
                    transactionFeeTv.setText(AppPrefs.getCurrencySymbol() + trip.getInvoice().getAdmin_fee());

                    // parseFloat throws on null or non-numeric text, which skips the promo, fare,
                    // payment, total and photo steps. Math.round turns "12.5" into 13 and "12.4"
                    // into 12.
                    float mins = Float.parseFloat(trip.getInvoice().getMinutes());

                    totalTimeTv.setText((Math.round(mins)) + " mins");

                    promoTv.setText(AppPrefs.getCurrencySymbol() + trip.getInvoice().getPromo_deduction());

                    tripFaretv.setText(AppPrefs.getCurrencySymbol() + trip.getInvoice().getTripCharges());

                    paymentTypeTv.setText(trip.getInvoice().getPayment_type());

                    // A null payment type throws here, so the total and the driver photo are
                    // skipped.
                    if (trip.getInvoice().getPayment_type().equalsIgnoreCase("Card")) {
                        totalAmountTv.setText(AppPrefs.getCurrencySymbol() + trip.getInvoice().getSub_total());
                    } else {
                        totalAmountTv.setText(AppPrefs.getCurrencySymbol() + trip.getInvoice().getSub_total());
                    }

                    // Uses getDriver() without the null check used for the name, so a trip without
                    // a driver throws here, after all the text fields are set.
                    AppUtils.loadImageWithPlaceholder(activity, imgUserHistory, R.drawable.place_holder, trip.getDriver().getpImg());

                    //Wallet
                    String startBalance = emptyIfNotValid(trip.getInvoice().getStart_balance());
                    String endBalance = emptyIfNotValid(String.valueOf(trip.getInvoice().getWallet_deduction()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The title is the R.string.history_main_tripid text followed by the trip number in upper
        // case.
        setToolbarTitle(getString(R.string.history_main_tripid) + trip.getTripNo().toUpperCase());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
