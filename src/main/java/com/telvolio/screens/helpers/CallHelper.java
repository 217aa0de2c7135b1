/*
 * Places phone calls from an activity, dialling at once when CALL_PHONE is granted and otherwise
 * only asking for the permission.
 */
package com.telvolio.screens.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Phone calls. Without CALL_PHONE the permission is requested with code 10, which the calling
 * screens answer in onRequestPermissionsResult.
 */
public class CallHelper {
    public static final int CALL_PERMISSION_REQUEST = 10;

    public static void checkPermissionAndCall(Activity activity, String number) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            makeCall(activity, number);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST);
        }
    }

    /** Dials at once; the permission must be granted. */
    public static void makeCall(Activity activity, String number) {
        // The number is appended to "tel:" unchanged; ACTION_CALL without the permission ends in a
        // SecurityException.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    /**
     * These three entry points all take the same permission check, and a masked number is dialled
     * exactly as given.
     */
    public static void callNumber(Activity activity, String number) {
        checkPermissionAndCall(activity, number);
    }

    public static void callMaskedNumber(Activity activity, String maskedNumber) {
        checkPermissionAndCall(activity, maskedNumber);
    }

    public static void callPhoneNumber(Activity activity, String number) {
        checkPermissionAndCall(activity, number);
    }
}
