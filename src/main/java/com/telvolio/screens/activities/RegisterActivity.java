/*
 * Hosts the sign-up flow. onCreate puts SignUpFragmentOne into contentFrame, sets up a toolbar
 * with a Done action and asks for the camera permission. Taps on tvNextSignup and Facebook login
 * results are passed to that fragment only while it is the one in contentFrame. The camera
 * permission uses request code 1010 in checkCameraPermission, onRequestPermissionsResult and
 * onActivityResult, so a denial leads to requestCameraPermission and then back to a new check.
 * callbackManager exists only after loginWithFacebook has run.
 */
package com.telvolio.screens.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.fragments.SignUpFragmentOne;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseFragmentActivity {

    RegisterActivity activity;

    @BindView(R.id.tvNextSignup)
    FontTextView tvNextDone;
    @BindView(R.id.toolbarLine)
    View toolbarLine;

    private Toolbar toolbar;
    private CallbackManager callbackManager;

    public RegisterActivity() {
        new ApiResponseListenerAdapter() {};
    }

    /**
     * Returns true below Android M, where permissions are granted at install, or when the camera
     * is already granted. Otherwise it starts a runtime request with code 1010 and returns false,
     * and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkCameraPermission() {
        boolean isPermissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermissionGranted = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
            if (cameraPermissionGranted != PackageManager.PERMISSION_GRANTED) {
                //permission has not been granted
                isPermissionGranted = false;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1010);
            }
        }
        return isPermissionGranted;
    }

    /**
     * Runs after a denial. When the system says a rationale should be shown, a message dialog
     * re-requests the permission through its callback. When it says no rationale, the system will
     * not show its prompt again, so DialogManager's permission dialog with code 1010 is shown
     * instead.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                DialogManager.INSTANCE.showMessageDialog(activity, new StringCallback() {
                    @Override
                    public void onStringReceived(String message) {
                        checkCameraPermission();
                    }
                }, null, getString(R.string.permissions_docs));
            } else {
                DialogManager.INSTANCE.showPermissionDialog(activity, 1010,
                        getString(R.string.profile_activity_permissiontitle),
                        getString(R.string.profile_activity_permissionmsg));
            }
        }
    }

    @OnClick(R.id.tvNextSignup)
    public void OnClick(View view) {
        if (view.getId() == R.id.tvNextSignup) {
            // The submit tap is ignored unless contentFrame currently holds SignUpFragmentOne.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            if (fragment instanceof SignUpFragmentOne) {
                ((SignUpFragmentOne) fragment).submitSignUp();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager is null until loginWithFacebook runs; the check stops unrelated results
        // from causing a NullPointerException.
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);
        // A result that comes back with code 1010 checks the camera permission again, requesting
        // it once more if it is still missing.
        if (requestCode == 1010) {
            checkCameraPermission();
        }

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Leaving from the first sign-up fragment logs out of Facebook, so a session opened during
        // sign-up does not outlast this screen.
        if (fragment instanceof SignUpFragmentOne) {
            AppUtils.logoutFacebook();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        activity = this;
        // This must come before toolbarLine is used on the next line.
        ButterKnife.bind(activity);

        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());

        // The fragment is added under the tag "Create Profile", which names it in the fragment
        // manager.
        addFragment(new SignUpFragmentOne(), "Create Profile", R.id.contentFrame);
        setupToolbar(getString(R.string.profile_activity_createprofile), false);
        setToolbarActionText(getString(R.string.common_done));

        // Starts the first camera permission request as soon as the screen opens.
        checkCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The result is dropped if activity has not been assigned yet, that is, before onCreate.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty grantResults array means the request was cancelled, so nothing is
                    // done. Only index 0 is read because a single permission is requested under
                    // code 1010.
                    if (requestCode == 1010 && grantResults.length > 0) {
                        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            requestCameraPermission();
                        } else {
                            checkCameraPermission();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected Toolbar getToolbar() {
        // The toolbar is looked up once on first use and cached for later calls.
        if (toolbar == null)
            toolbar = (Toolbar) findViewById(R.id.toolbar);
        return toolbar;
    }

    //FB SignUp
    public void loginWithFacebook(LoginButton btnFacebookLogin) {

        List<String> permissionNeeds = new ArrayList<String>();
        permissionNeeds.add("email");
        permissionNeeds.add("public_profile");
        // Each call creates a new CallbackManager and replaces the previous one, so
        // onActivityResult forwards results only to the latest login button's callback.
        callbackManager = CallbackManager.Factory.create();
        btnFacebookLogin.setReadPermissions(permissionNeeds);
        btnFacebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // On success the token and user id are saved to AppPrefs before the token is
                // handed to the fragment.
                if (loginResult != null) {
                    AppPrefs.setFbAccessToken(loginResult.getAccessToken().getToken());
                    AppPrefs.setFbUserId(loginResult.getAccessToken().getUserId());
                    AppUtils.logMessage("LoginActivity", "Facebook login succeeded");
                    passFacebookToken(loginResult.getAccessToken());

                }
            }

            @Override
            public void onError(FacebookException error) {
                AppUtils.logMessage("FB Login", error.toString());
            }
        });

    }

    private void passFacebookToken(AccessToken accessToken) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The token is dropped if contentFrame no longer holds SignUpFragmentOne.
        if (fragment instanceof SignUpFragmentOne) {
            ((SignUpFragmentOne) fragment).fetchFacebookProfile(accessToken);
        }
    }
}
