package com.telvolio.screens.helpers.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.alianza.passenger.R;

/**
 * Enum singleton for the "turn on location" dialog of the sign-up form. Its button opens the
 * location settings (answered with 9090, like DialogManager's GPS dialog).
 */
public enum LocationDialogManager {

    INSTANCE;
    private Dialog locationDialog;

    public void showLocationDialog(final Activity activity) {
        dismissLocationDialog();
        locationDialog = new AlertDialog.Builder(activity).setTitle(R.string.dialog_gps_title).setMessage(R.string.dialog_gps_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_gps_enable, (d, w) -> activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9090))
                .create();
        locationDialog.show();
    }

    public void dismissLocationDialog() {
        if (locationDialog != null && locationDialog.isShowing()) locationDialog.dismiss();
        locationDialog = null;
    }
}
