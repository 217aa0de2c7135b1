/*
 * Shows support contact options inside MainActivity and lets the user phone or email support. Once
 * the view is created it fetches the support email, phone number and WhatsApp value through
 * ApiService; the callback stores them on the UI thread. Until that succeeds the fields stay null,
 * so taps on the icons do nothing. Calls go through CallHelper, and when a permission request
 * answers, onRequestPermissionsResult dials the stored number or shows a denial toast.
 */
package com.telvolio.screens.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.apache.commons.lang.StringUtils;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.ContactUsData;
import com.telvolio.screens.activities.BaseActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.helpers.CallHelper;
import com.telvolio.screens.helpers.dialogs.DialogManager;

public class ContactUsFragment extends Fragment {

    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.ivMail)
    ImageView ivMail;

    /**
     * Set in onCreateView by casting the host to MainActivity; the callbacks and click handlers
     * all use it.
     */
    private MainActivity activity;

    private Unbinder unbinder;

    /**
     * Null until the contact fetch succeeds; the click handler ignores a blank or null value.
     */
    private String email;
    private String call;
    private String whatsapp;


    private ApiResponseListener contactCallback = new ApiResponseListenerAdapter() {

        @Override
        public void onContactUs(final ContactUsData contactUsData) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    // Stored on the UI thread, the same thread that reads them in onClick.
                    email = contactUsData.getPassenger_supports().getEmail();
                    call = contactUsData.getPassenger_supports().getCall();
                    whatsapp = contactUsData.getPassenger_supports().getWhatsapp();
                }
            });
        }

        @Override
        public void onStringResult (final String message) {
            // Skips the toast entirely when the fragment has no view.
            if(activity != null && getView() != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.INSTANCE.dismissDialog();
                        // Always shows the generic unavailable text, not the message the server
                        // returned.
                        AppUtils.showShortToast(activity, getString(R.string.service_not_available));
                    }
                });
            }
        }
    };

    private void fetchContactDetails(){
        // With no network nothing is fetched and no dialog is shown, so the icons stay inert for
        // this view.
        if(!AppUtils.isNetworkAvailable(activity, true))
            return;
        DialogManager.INSTANCE.showLoadingDialog(activity);
        ApiService accountApi = new ApiService();
        accountApi.fetchContactUs(activity, contactCallback);

    }



    @OnClick({R.id.ivCall, R.id.ivMail})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivCall:
                // isNotBlank is false for null, so taps before the fetch completes are ignored.
                if (StringUtils.isNotBlank(call)) {
                    CallHelper.checkPermissionAndCall(activity, call);

                }
                break;

            case R.id.ivMail:
                if (StringUtils.isNotBlank(email)) {
                    AppUtils.sendFeedbackEmail(activity,email);
                }

                break;

            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact_us, container, false);
        unbinder = ButterKnife.bind(this, v);
        activity = (MainActivity) getActivity();

        return v;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // Only CallHelper's request code is handled; results for other requests are ignored.
            case CallHelper.CALL_PERMISSION_REQUEST: {
                // An empty result array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Dials the number stored at the moment the permission answer arrives.
                    CallHelper.makeCall(activity, call);
                } else {

                    AppUtils.showShortToast(activity, getString(R.string.call_permission_denied));

                }
                return;
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity)getActivity()).setTitleText("Contact Us");
        // Starts the fetch before setupUi runs.
        fetchContactDetails();
        setupUi();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from calling unbind again, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    private void setupUi() {

    }


}
