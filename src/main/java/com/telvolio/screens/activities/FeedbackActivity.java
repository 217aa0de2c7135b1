/*
 * Shows the invoice for the trip stored in AppPrefs and lets the passenger rate the driver, add a
 * comment and send feedback. onCreate creates the services and calls initData, which loads the
 * stored trip, decides whether sending is allowed yet and fills the views through populateViews.
 * Tapping send either calls RideService.submitFeedback, when canSubmit is set and a rating is
 * given, or asks the server for the trip status; tripStatusCallback passes that reply to
 * handleTripStatus, which can set canSubmit through cacheTripForFeedback. connectivityReceiver,
 * registered in onResume and unregistered in onPause, blocks the screen while offline and repeats
 * a deferred status request when the network returns. A successful send updates the stored user,
 * lowers the running trip count and leaves the screen.
 */
package com.telvolio.screens.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.ride.NoOpRideListener;
import com.telvolio.ride.RideListener;
import com.telvolio.ride.RideService;
import com.telvolio.common.AppUtils;
import com.telvolio.common.NotificationHelper;
import android.content.BroadcastReceiver;
import com.telvolio.models.data.User;
import com.telvolio.models.response.FeedBackResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.network.rest.SocketRequests;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang.StringUtils;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.driverImageIv)
    CircularImageView driverImageIv;
    @BindView(R.id.driverNameTv)
    FontTextView driverNameTv;
    @BindView(R.id.invoiceMsgTv)
    FontTextView invoiceMsgTv;
    @BindView(R.id.tvTotalFareAmount)
    FontTextView tvTotalFareAmount;
    @BindView(R.id.totalPayoutTv)
    FontTextView totalPayoutTv;
    @BindView(R.id.currencyTv)
    FontTextView currencyTv;
    @BindView(R.id.tripIdTv)
    FontTextView tripIdTv;
    @BindView(R.id.driverRb)
    RatingBar driverRb;
    @BindView(R.id.pickUpTv)
    FontTextView pickUpTv;
    @BindView(R.id.dropOffTv)
    FontTextView dropOffTv;
    @BindView(R.id.sendBtn)
    FontTextView sendBtn;
    @BindView(R.id.tvServiceType)
    FontTextView tvServiceType;
    @BindView(R.id.cashIv)
    ImageView cashIv;
    @BindView(R.id.cashTv)
    FontTextView cashTv;
    @BindView(R.id.tvPaymetnFaileMsg)
    FontTextView tvPaymetnFaileMsg;
    @BindView(R.id.feedbackImageview)
    ImageView feedbackImageview;
    /**
     * Holds this activity, set in onCreate before initData; the callbacks and dialogs use it as
     * their Context.
     */
    private FeedbackActivity activity;
    private ProgressDialog progressDialog;
    /**
     * Set by connectivityReceiver when the network drops; the next connectivity broadcast that
     * finds the network available clears it and sends one trip status request.
     */
    private boolean waitingForNetwork;
    private ApiService tripStatusService;
    private RideService feedbackService;
    private Navigator navigationHelper;
    /**
     * canSubmit gates the call to submitFeedback. tripRequestPending stops the send button from
     * starting a second getTripStatus while one is outstanding; both tripStatusCallback methods
     * clear it.
     */
    private boolean canSubmit, tripRequestPending;
    private TripStatusResponse tripStatus;
    /**
     * tripId is fixed in initData and used to ignore status replies for other trips; comment
     * starts as an empty string and is replaced by the comment dialog.
     */
    private String tripId, comment;
    private NotificationHelper notificationHelper;

    /**
     * elapsedRealtime of the last accepted send tap; 0 means no tap has been accepted yet.
     */
    private long lastClickTime;
    @BindView(R.id.toolbarLine)
    View toolbarLine;


    /**
     * Does nothing when the socket is already connected. Otherwise it shows the loading dialog and
     * starts a connect, and the dialog is dismissed once the callback delivers its string. It runs
     * from initData and again each time connectivityReceiver sees the network come back.
     */
    private void ensureSessionReady() {
        if (!SocketManager.getInstance().isConnected()) {
            DialogManager.INSTANCE.showLoadingDialog(this.activity);
            SocketRequests.getInstance().connect(new StringCallback() {
                @Override
                public void onStringReceived(String successMsg) {
                    DialogManager.INSTANCE.dismissDialog();
                }
            });
        }
    }

    // Stores the trip and allows submitting once it is in feedback or completed state
    private void cacheTripForFeedback() {
        // Both words are compared ignoring case. Any other status leaves canSubmit as it was, so
        // this method only ever turns sending on.
        if (tripStatus.getStatus().equalsIgnoreCase("feedback") || tripStatus.getStatus().equalsIgnoreCase("completed")) {
            // Persisting the trip lets a later initData read the same state from AppPrefs.
            AppPrefs.setTripStatus(this.tripStatus);
            canSubmit = true;
        }

    }

    /* Initializing data members */
    private void initData() {
        AppUtils.tintRatingBar(this.activity, this.driverRb);
        this.feedbackImageview.setImageDrawable(AppUtils.tintDrawableAccent(this.activity, R.drawable.comment_icon));
        ensureSessionReady();
        this.notificationHelper = new NotificationHelper(this.activity);
        // A stored trip with data is expected here, since its trip id is read on the next line.
        this.tripStatus = AppPrefs.getTripStatus();
        this.tripId = this.tripStatus.getData().getTrip_id();
        // This check reads the status inside the data, and only "feedback" enables sending at
        // start.
        if (this.tripStatus.getData().getStatus().equalsIgnoreCase("feedback")) {
            this.canSubmit = true;
        }
        // Registers the callback so submitFeedback results reach this activity; onResume and the
        // receiver attach it again later.
        this.feedbackService.attachListener(this.feedbackCallback);
        populateViews();
    }


    /* Populate data views */
    private void populateViews() {
        this.currencyTv.setText(AppPrefs.getCurrencySymbol());
        this.currencyTv.setTextColor(AppUtils.getAccentColor());
        this.sendBtn.setBackgroundColor(AppUtils.getAccentColor());
        if (this.tripStatus != null) {
            // The name is shown with one trailing space appended.
            this.driverNameTv.setText(this.tripStatus.getData().getFull_name() + " ");
            if (StringUtils.isNotBlank(this.tripStatus.getData().getImg_id())) {
                Picasso.get().load(this.tripStatus.getData().getImg_id()).into(this.driverImageIv);
            }
            this.pickUpTv.setText(this.tripStatus.getData().getStart_address());
            this.dropOffTv.setText(this.tripStatus.getData().getEnd_address());
            this.tripIdTv.setText(this.tripStatus.getData().getTrip_no());
            this.totalPayoutTv.setTextColor(AppUtils.getAccentColor());
            if (StringUtils.isNotBlank(this.tripStatus.getData().getSub_total())) {
                this.totalPayoutTv.setText(this.tripStatus.getData().getSub_total());
            }

            // isTcs returns text. Only a non-blank "false", in any case, opens the payment failed
            // dialog and shows the message; blank or any other value hides the message.
            if (StringUtils.isNotBlank(tripStatus.isTcs()) && tripStatus.isTcs().equalsIgnoreCase("false")) {
                showPaymentFailureDialog();
                tvPaymetnFaileMsg.setVisibility(View.VISIBLE);
            } else {
                tvPaymetnFaileMsg.setVisibility(View.GONE);
            }
            if (StringUtils.isNotBlank(this.tripStatus.getData().getVehicle_type())) {
                this.tvServiceType.setText(tripStatus.getData().getVehicle_type());
            }
            // "card" and "cash" are matched ignoring case; a blank or unknown payment type falls
            // back to the cash label and the tinted cash icon.
            if (StringUtils.isNotBlank(tripStatus.getData().getPayment_type()) && tripStatus.getData().getPayment_type().equalsIgnoreCase("card")) {
                cashTv.setText(getResources().getString(R.string.feedback_activity_card));
                cashIv.setImageResource(R.drawable.credit_card);
            } else if (StringUtils.isNotBlank(tripStatus.getData().getPayment_type()) && tripStatus.getData().getPayment_type().equalsIgnoreCase("cash")) {
                cashTv.setText(getResources().getString(R.string.feedback_activity_cash));
                cashIv.setImageDrawable(AppUtils.tintDrawableAccent(activity, R.drawable.cash_icon));
            } else {
                cashTv.setText(getString(R.string.feedback_activity_cash));
                cashIv.setImageDrawable(AppUtils.tintDrawableAccent(activity, R.drawable.cash_icon));
            }
            String invoiceMsg = "";
            if (StringUtils.isNotBlank(tripStatus.getData().getStart_balance())) {
                String start_balance = tripStatus.getData().getStart_balance();
                // Every minus sign is removed from the start balance in the model, so it prints
                // and compares as positive below, e.g. "-12.50" becomes "12.50".
                if (start_balance.contains("-")) {
                    tripStatus.getData().setStart_balance(start_balance.replace("-", ""));
                }
            }
            // Only the first matching branch sets the message, in this order: promo and wallet,
            // promo and dues, promo alone, wallet alone, dues alone. A field counts only when
            // non-blank and parsing above zero; a non-numeric value makes Double.parseDouble throw
            // NumberFormatException. Example: promo "5", wallet "0", balance "3" fails the first
            // test on the wallet and takes the second, giving "<text> <symbol> (5 + 3)".
            if (StringUtils.isNotBlank(this.tripStatus.getData().getPromo_deduction()) && Double.parseDouble(tripStatus.getData().getPromo_deduction()) > 0 &&
                    StringUtils.isNotBlank(this.tripStatus.getData().getWallet_deduction()) && Double.parseDouble(tripStatus.getData().getWallet_deduction()) > 0) {
                invoiceMsg = (getString(R.string.feedback_activity_promowalletdeduction) + " " + AppPrefs.getCurrencySymbol() + "(" +
                        tripStatus.getData().getPromo_deduction() + " + " + tripStatus.getData().getWallet_deduction() + ")");
            }
            else if (StringUtils.isNotBlank(this.tripStatus.getData().getPromo_deduction()) && Double.parseDouble(tripStatus.getData().getPromo_deduction()) > 0 && StringUtils.isNotBlank(this.tripStatus.getData().getStart_balance()) && Double.parseDouble(tripStatus.getData().getStart_balance()) > 0) {
                invoiceMsg = (getString(R.string.feedbackactivity_invoicemsg1_promoanddues) + " " + AppPrefs.getCurrencySymbol() + " (" + tripStatus.getData().getPromo_deduction() + " + " + tripStatus.getData().getStart_balance() + ")");
            } else if (StringUtils.isNotBlank(this.tripStatus.getData().getPromo_deduction()) && Double.parseDouble(tripStatus.getData().getPromo_deduction()) > 0) {
                invoiceMsg = getString(R.string.feedback_activity_promodeduction) + " " + AppPrefs.getCurrencySymbol() + tripStatus.getData().getPromo_deduction();
            }
            else if (StringUtils.isNotBlank(this.tripStatus.getData().getWallet_deduction()) && Double.parseDouble(tripStatus.getData().getWallet_deduction()) > 0) {
                invoiceMsg = (getString(R.string.feedback_activity_walletdeduction) + " " + AppPrefs.getCurrencySymbol() + tripStatus.getData().getWallet_deduction());
            } else if (StringUtils.isNotBlank(this.tripStatus.getData().getStart_balance()) && Double.parseDouble(tripStatus.getData().getStart_balance()) > 0) {
                invoiceMsg = (getString(R.string.feedbackactivity_invoicemsg_dues) + "  " + AppPrefs.getCurrencySymbol() + tripStatus.getData().getStart_balance());
            }
            // An empty message hides the view with INVISIBLE, which keeps its space in the layout.
            if (StringUtils.isNotBlank(invoiceMsg)) {
                invoiceMsgTv.setVisibility(View.VISIBLE);
                invoiceMsgTv.setText(invoiceMsg);
            } else {
                invoiceMsgTv.setVisibility(View.INVISIBLE);
            }
            // The fare is shown as the currency symbol followed directly by the charges, with no
            // space.
            if (StringUtils.isNotBlank(tripStatus.getData().getTrip_charges())) {
                tvTotalFareAmount.setText(AppPrefs.getCurrencySymbol() + this.tripStatus.getData().getTrip_charges());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For request code 9090, the GPS dialog is shown again while location stays off; once
            // it is on, Navigator continues through onLocationEnabled.
            case 9090:
                if (!AppUtils.isLocationEnabled(this.activity)) {
                    DialogManager.INSTANCE.showGpsDialog(this.activity);
                    return;
                } else {
                    Navigator.getInstance().onLocationEnabled(this.activity);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Navigation runs first, then finish removes this screen from the back stack.
        this.navigationHelper.navigateBack(this.activity, false);
        this.activity.finish();
    }

    @OnClick({R.id.sendBtn, R.id.feedbackImageview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedbackImageview:
                showCommentDialog();
                return;
            case R.id.sendBtn:
                // Ignore repeated taps within one second
                if (this.lastClickTime == 0 || SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                    this.lastClickTime = SystemClock.elapsedRealtime();
                    // With sending allowed and a rating above zero, the loading dialog stays up
                    // until feedbackCallback dismisses it; the comment sent may be the empty
                    // string. A zero rating only shows a toast.
                    if (this.canSubmit) {
                        if (this.driverRb.getRating() > 0.0f) {
                            DialogManager.INSTANCE.showLoadingDialog(activity);
                            this.feedbackService.submitFeedback(this.feedbackCallback, this.activity, this.driverRb.getRating(), this.tripStatus.getData().getTrip_id(), this.tripStatus.getData().getDriver_id(), this.comment);
                            return;
                        }
                        AppUtils.showShortToast(this.activity, getString(R.string.feedback_activity_ratedriver));
                        return;
                    }
                    // Sending is not yet allowed, so after the toast the status is fetched again,
                    // but only when the network is up and no request is already outstanding; the
                    // reply goes to handleTripStatus.
                    AppUtils.showShortToast(this.activity, getString(R.string.feedback_activity_waitfeedback));
                    if (AppUtils.isNetworkAvailable(this.activity, false) && !this.tripRequestPending) {
                        this.tripRequestPending = true;
                        this.tripStatusService.getTripStatus(this.tripStatusCallback, this.activity);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        // Must be set before the dialogs and initData below, since they use this field.
        this.activity = this;
        // A non-cancelable dialog that connectivityReceiver shows while offline and dismisses when
        // the network returns.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage(getString(R.string.internet_error));
        this.tripStatusService = new ApiService();
        this.feedbackService = new RideService();
        this.navigationHelper = Navigator.getInstance();
        setToolbarTitle(getString(R.string.feedback_activity_title), false);
        // Gives comment a non-null start before the comment dialog or a send can read it.
        this.comment = "";

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from staying attached to a finished activity.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by handleTripStatus to decide whether a status notification is needed.
        AppPrefs.setFeedbackForeground(false);
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    protected void onResume() {
        // Attaches the listener again each time the screen returns, so results reach this
        // instance.
        if (!(this.feedbackService == null || this.feedbackCallback == null)) {
            this.feedbackService.attachListener(this.feedbackCallback);
        }
        AppUtils.cancelAllNotifications(this.activity);
        AppPrefs.setFeedbackForeground(true);
        // The receiver listens for connectivity changes and GPS enable changes by their action
        // strings; it stays registered only between onResume and onPause.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.location.GPS_ENABLED_CHANGE");
        registerReceiver(this.connectivityReceiver, intentFilter);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Overrides three callbacks of NoOpRideListener; each one posts its work with runOnUiThread
     * before touching dialogs, toasts or the activity.
     */
    private RideListener feedbackCallback = new NoOpRideListener() {
        @Override
        public void onFeedbackSubmitted(final FeedBackResponse feedBackResponse) {
            super.onFeedbackSubmitted(feedBackResponse);

            FeedbackActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.cancelAllNotifications(FeedbackActivity.this.activity);
                    DialogManager.INSTANCE.dismissDialog();
                    AppUtils.showShortToast(FeedbackActivity.this.activity, FeedbackActivity.this.activity.getString(R.string.feedback_activity_msg));
                    User user = AppPrefs.getUser();
                    // A value from the response replaces the stored one only when it passes the
                    // StringUtils.isNotBlank check. Otherwise the stored value is kept.
                    user.setRating(StringUtils.isNotBlank(feedBackResponse.getRating()) ? feedBackResponse.getRating() : user.getRating());
                    user.setCredit(StringUtils.isNotBlank(feedBackResponse.getCredit()) ? feedBackResponse.getCredit() : user.getCredit());
                    AppPrefs.saveUser(user);
                    // Lowers the running trip count by one for each successful send.
                    AppPrefs.setRunningTripCount(AppPrefs.getRunningTripCount() - 1);
                    // The screen is finished first, then Navigator chooses where to go next.
                    FeedbackActivity.this.activity.finish();
                    FeedbackActivity.this.navigationHelper.navigateAfterFeedback(FeedbackActivity.this.activity, false);
                }
            });
        }

        @Override
        public void onUnauthorized() {
            FeedbackActivity.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    // Dismisses the loading dialog before logout so it is not left showing.
                    AppUtils.logout(FeedbackActivity.this.activity);
                }
            });
        }

        @Override
        public void onError(final String error) {
            FeedbackActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    // Concatenating with "" turns a null error into the text "null" rather than
                    // failing.
                    AppUtils.showShortToast(FeedbackActivity.this.activity, "" + error);
                }
            });
        }
    };

    /* Broadcast receiver on connectivity and GPS changes */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // GPS changes are handled alone and return early, so they never reach the network
            // checks.
            if (intent.getAction().equalsIgnoreCase("android.location.GPS_ENABLED_CHANGE")) {
                if (!AppUtils.isLocationEnabled(FeedbackActivity.this.activity)) {
                    DialogManager.INSTANCE.showGpsDialog(FeedbackActivity.this.activity);
                    return;
                } else {
                    DialogManager.INSTANCE.dismissGpsDialog();
                    return;
                }
            }
            // Back online: the blocking dialog is hidden, a deferred status request runs once, the
            // socket is reconnected if needed and the feedback listener is attached again.
            if (AppUtils.isNetworkAvailable(context, false)) {
                if (FeedbackActivity.this.progressDialog != null) {
                    FeedbackActivity.this.progressDialog.dismiss();
                }
                if (FeedbackActivity.this.waitingForNetwork) {
                    FeedbackActivity.this.waitingForNetwork = false;
                    FeedbackActivity.this.tripRequestPending = true;
                    FeedbackActivity.this.tripStatusService.getTripStatus(FeedbackActivity.this.tripStatusCallback, FeedbackActivity.this.activity);
                }
                ensureSessionReady();
                if (FeedbackActivity.this.feedbackService != null && FeedbackActivity.this.feedbackCallback != null) {
                    FeedbackActivity.this.feedbackService.attachListener(FeedbackActivity.this.feedbackCallback);
                    return;
                }
                return;
            }
            // Offline: remembers that a status request is owed and shows the non-cancelable
            // dialog.
            FeedbackActivity.this.waitingForNetwork = true;
            FeedbackActivity.this.progressDialog.show();
        }
    };
    /**
     * Both replies clear tripRequestPending, so the send button can ask for the status again.
     */
    private ApiResponseListener tripStatusCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onTripStatus(TripStatusResponse response) {
            FeedbackActivity.this.tripRequestPending = false;
            FeedbackActivity.this.handleTripStatus(response);
        }

        @Override
        public void onStringResult(String error) {
            FeedbackActivity.this.tripRequestPending = false;
            FeedbackActivity.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                }
            });
        }
    };

    public void showPaymentFailureDialog() {
        // Both buttons of the payment failed dialog only dismiss it.
        DialogManager.INSTANCE.showPaymentFailedDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.INSTANCE.dismissDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.INSTANCE.dismissDialog();
            }
        });
    }

    public void showCommentDialog() {
        // Passes the current comment into the dialog; the returned text replaces it and is sent
        // with the next submit.
        DialogManager.INSTANCE.showFeedbackDialog(this.activity, this.comment, new StringCallback() {
            @Override
            public void onStringReceived(String successMsg) {
                comment = successMsg;
            }
        });
    }

    public void handleTripStatus(final TripStatusResponse status) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replies whose trip id differs, ignoring case, are dropped.
                if (FeedbackActivity.this.tripId.equalsIgnoreCase(status.getData().getTrip_id())) {
                    // Stored first and read back, so the field holds the same object that AppPrefs
                    // returns.
                    AppPrefs.setTripStatus(status);
                    FeedbackActivity.this.tripStatus = AppPrefs.getTripStatus();
                    AppUtils.cancelAllNotifications(FeedbackActivity.this.activity);
                    // A status notification is raised only while the flag says this screen is not
                    // in the foreground.
                    if (!AppPrefs.isFeedbackForeground()) {
                        FeedbackActivity.this.notificationHelper.showTripStatus(FeedbackActivity.this.activity, FeedbackActivity.this.tripStatus);
                    }
                    // May enable sending; the views are not refilled, so they keep the values set
                    // in initData.
                    FeedbackActivity.this.cacheTripForFeedback();
                }
            }
        });
    }
}
