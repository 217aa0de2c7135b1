package com.telvolio.screens.helpers.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.helpers.DonutProgress;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontTextView;

/**
 * Enum singleton. It holds one main dialog (loading, call timer or update) and a separate GPS
 * dialog. Each show call replaces the stored reference, so an earlier dialog must be dismissed
 * first or it can no longer be reached.
 */
public enum DialogManager {

    INSTANCE;
    private Dialog mainDialog;
    private Dialog gpsDialog;
    /**
     * These fields outlive each dialog because the instance is shared, so showCallTimer resets
     * them before every run.
     */
    private float progress = 1800;
    private CountDownTimer countDownTimer;
    int tickCount = 0;
    int countdownSeconds = 20;

    private boolean isGpsDialogShowing() {
        return gpsDialog != null && gpsDialog.isShowing();
    }

    /**
     * show() throws if the owning window is no longer valid. Errors are only printed.
     */
    private void showMainDialog() {
        try {
            if (mainDialog != null) {
                mainDialog.show();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Cancelling the timer here also stops its ticks and its onFinish callback once the dialog is
     * closed by any other path.
     */
    public void dismissMainDialog() {
        try {
            if (mainDialog != null && isMainDialogShowing()) {
                mainDialog.dismiss();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    public void dismissGpsDialog() {
        try {
            if (gpsDialog != null && isGpsDialogShowing()) {
                gpsDialog.dismiss();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    public boolean isMainDialogShowing() {
        return mainDialog != null && mainDialog.isShowing();
    }

    public void showGpsDialog(final Context context) {
        // The previous GPS dialog is closed before its reference is overwritten.
        dismissGpsDialog();
        gpsDialog = new Dialog(context, R.style.actionSheetTheme);
        gpsDialog.setContentView(R.layout.enable_gps_dialog);
        Button positiveButton = (FontButton) gpsDialog.findViewById(R.id.ivPositive);
        positiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Activity) context).startActivityForResult(intent, 9090);
                DialogManager.INSTANCE.dismissGpsDialog();
            }
        });
        // The dialog can be cancelled only when AppUtils.ensureLocation returns true.
        gpsDialog.setCancelable(AppUtils.ensureLocation(context));
        try {
            if (gpsDialog != null) {
                gpsDialog.show();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    public void showLoading(Context mContext) {
        // Any main dialog already showing is kept, whatever its kind, so repeated calls do not
        // stack loaders.
        if (mainDialog != null && mainDialog.isShowing()) {
            return;
        }
        mainDialog = new Dialog(mContext, R.style.actionSheetTheme);
        mainDialog.setContentView(R.layout.loading);
        mainDialog.setCancelable(false);
        showMainDialog();
    }

    public void showCallTimer(final Context context, OnClickListener listener, final StringCallback callback, final String timerType, String departureLocation, String arrivalLocation) {
        DialogManager.INSTANCE.dismissMainDialog();
        progress = 1800;
        tickCount = 0;
        countdownSeconds = 20;
        mainDialog = new Dialog(context, R.style.actionSheetThemeTimer);
        mainDialog.setContentView(R.layout.call_timer_dialog_new);
        final DonutProgress donutProgress = (DonutProgress) mainDialog.findViewById(R.id.donut_progress);
        donutProgress.setUnfinishedStrokeColor(AppUtils.getAccentColor());
        View toolbar = mainDialog.findViewById(R.id.toolbar);
        final FontTextView counterTv = (FontTextView) mainDialog.findViewById(R.id.counterTv);
        TextView startAddressTv = (AutoFitFontTextView) mainDialog.findViewById(R.id.startAddressTv);
        TextView endAddressTv = (AutoFitFontTextView) mainDialog.findViewById(R.id.endAddressTv);
        ImageView cancelTv = (ImageView) mainDialog.findViewById(R.id.cancelTv);
        toolbar.setBackgroundColor(AppUtils.getAccentColor());
        ImageView imageView = (ImageView) mainDialog.findViewById(R.id.callerBackGround);
        imageView.setImageDrawable(AppUtils.tintDrawableDefault(context, R.drawable.orange_light_circle_bg));
        startAddressTv.setText(departureLocation);
        endAddressTv.setText(arrivalLocation);
        cancelTv.setBackground(AppUtils.tintDrawableDefault(context, R.drawable.background_circle));
        cancelTv.setOnClickListener(listener);
        // 180000 ms total at 100 ms ticks gives 1800 ticks before onFinish.
        countDownTimer = new CountDownTimer(180000, 100) {

            public void onTick(long millisUntilFinished) {
                tickCount++;
                if (tickCount == 10) {//100 ms*10 => 1 seconds
                    tickCount = 0;
                    // The displayed counter runs 20 down to 1 and then wraps back to 20.
                    countdownSeconds--;
                    if (countdownSeconds == 0) {
                        countdownSeconds = 20;
                    }
                    counterTv.setText("" + countdownSeconds);
                }
                if (progress <= 0)
                    countDownTimer.onFinish();
                // Each tick removes 0.1, so a full run of 1800 ticks removes 180 and progress ends
                // near 1620.
                donutProgress.setProgress(progress = progress - (float) 0.1);

            }

            public void onFinish() {
                // An empty string tells the callback that the timer ran out.
                callback.onStringReceived("");
                DialogManager.INSTANCE.dismissMainDialog();
            }
        };
        countDownTimer.start();

        mainDialog.setCancelable(false);
        showMainDialog();
    }

    public void showUpdateDialog(final AppCompatActivity activity) {
        dismissMainDialog();
        mainDialog = new Dialog(activity, R.style.actionSheetTheme);
        mainDialog.setContentView(R.layout.loc_confirmation_dialog);
        TextView textView = (TextView) mainDialog.findViewById(R.id.tvTitle);
        textView.setText(activity.getString(R.string.update_app));
        textView = (TextView) mainDialog.findViewById(R.id.tvErrorMessage);
        textView.setText(activity.getString(R.string.update_app_msg));
        Button yesButton = (FontButton) mainDialog.findViewById(R.id.ivPositive);
        FontButton noButton = (FontButton) mainDialog.findViewById(R.id.ivNegative);
        // Only the update button is offered.
        noButton.setVisibility(View.GONE);
        yesButton.setText(activity.getString(R.string.update));
        yesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAppUpdatePage(activity);
                dismissMainDialog();
            }
        });
        showMainDialog();
    }
}
