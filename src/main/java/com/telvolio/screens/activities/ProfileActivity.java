/*
 * Hosts ProfileFragment in a content frame, drives one toolbar button that toggles between Edit
 * and Save, and asks for the camera permission when the screen opens. requestCameraPermission uses
 * request code 1010. A denial leads to a rationale dialog or a settings dialog that reuses the
 * same code, and returning from it through onActivityResult asks again. Backing out of
 * ChangePasswordFragment installs a one-shot back-stack listener. That listener restores the
 * title, the Edit button and read-only mode once ProfileFragment is current again.
 */
package com.telvolio.screens.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.User;
import com.telvolio.screens.fragments.ChangePasswordFragment;
import com.telvolio.screens.fragments.ProfileFragment;
import com.telvolio.screens.helpers.dialogs.DialogManager;

/**
 * Class that renders the Profile and allows a user to edit their profile information or change password
 */
public class ProfileActivity extends BaseActivity {
    private ProfileActivity activity;
    View toolbarLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        User user = new User();
        setContentView(R.layout.activity_common_fragment);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        addFragment(new ProfileFragment(), getString(R.string.title_edit_profile), R.id.contentFrame);
        setupToolbar("Select Area", true);

        showEditButton();
        requestCameraPermission();

        toolbarLine = findViewById(R.id.toolbarLine);
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
    }

    /**
     * Returns true when the device is below API 23 or the permission is already granted. Returns
     * false when a request was just issued.
     */
    private boolean requestCameraPermission() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA
                }, 1010);
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (activity != null) {
            // The result is handled on the UI thread. activity is non-null once onCreate has run.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (requestCode) {
                        case 1010: {
                            if (grantResults.length > 0) {
                                // A denial shows the rationale or settings dialog, and a grant
                                // calls requestCameraPermission again, which then finds the
                                // permission granted. An empty grantResults array, as from an
                                // interrupted request, is ignored.
                                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                                    showPermissionRationale();
                                } else {
                                    requestCameraPermission();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void showPermissionRationale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This is true when the user denied earlier without choosing not to be asked again.
            // Otherwise the dialog points the user to the app settings, reusing request code 1010.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // The dialog's retry action asks for the permission again.
                DialogManager.INSTANCE.showPermissionRationaleDialog(activity, (action) -> requestCameraPermission(), null, getString(R.string.permissions_docs));
            } else {
                DialogManager.INSTANCE.showPermissionDialog(activity, 1010, "Permissions Required", "For the best Farely experience, please enable Permission-> Camera in the application settings.");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1010:
                // Returning from the settings dialog with code 1010 checks the permission again.
                requestCameraPermission();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (currentFragment instanceof ChangePasswordFragment) {
            // The listener is added before super.onBackPressed pops the stack, so it observes the
            // state after the pop.
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (currentFragment instanceof ProfileFragment) {
                        setToolbarTitle(getString(R.string.title_edit_profile));
                        showEditButton();
                        ((ProfileFragment) currentFragment).disableEditing();
                    }
                    // The listener removes itself after the first change, so repeated back presses
                    // do not stack up listeners.
                    getSupportFragmentManager().removeOnBackStackChangedListener(this);
                }
            });
        }
        super.onBackPressed();
    }

    /**
     * Handles clicks on the right toolbar button, which toggles between edit and save
     */
    public View.OnClickListener editSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);

            // A tap on Edit enables editing and shows Save. A tap on Save calls submitProfile(),
            // and a true result switches the button back to Edit.
            if (currentFragment instanceof ProfileFragment
                && getString(R.string.common_edit).equals(((TextView) v).getText().toString())) {
                ((ProfileFragment) currentFragment).enableEditing();
                // The fragment is now editable, and the same button shows Save.
                showSaveButton();
            }
            // If user is on profile fragment and the profile is submitted
            else if (currentFragment instanceof ProfileFragment
                && ((ProfileFragment) currentFragment).submitProfile()) {
                showEditButton();
            }
        }
    };

    /**
     * Shows the right toolbar button with the "Edit" text and the edit/save click listener
     */
    public void showEditButton() {
        TextView textView = (TextView) findViewById(R.id.tvRight);
        textView.setText(getString(R.string.common_edit));
        textView.setVisibility(View.VISIBLE);
        // One listener instance serves both states and tells them apart by the button's current
        // text.
        textView.setOnClickListener(editSaveListener);
    }

    /**
     * Shows the right toolbar button with the "Save" text and the edit/save click listener
     */
    public void showSaveButton() {
        TextView textView = (TextView) findViewById(R.id.tvRight);
        textView.setText(getString(R.string.common_save));
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(editSaveListener);
    }
}
