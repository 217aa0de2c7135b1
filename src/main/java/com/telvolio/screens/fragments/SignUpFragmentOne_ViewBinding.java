/*
 * Binder for SignUpFragmentOne: it looks up the profile image, name, email, address, password and
 * referral fields, the terms image, progress bar, referral label, two LoginButtons and the upload
 * button, and writes each into the fragment. The profile-picture frame, the terms image and the
 * Facebook button also get debounced click listeners that all forward to the fragment's single
 * onClick method. The constructor keeps those three views so that unbind can detach their
 * listeners as well as clear every field.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.facebook.login.widget.LoginButton;

import me.grantland.widget.AutofitTextView;

public class SignUpFragmentOne_ViewBinding implements Unbinder {
    private SignUpFragmentOne target;

    /**
     * Held only so unbind can remove the click listeners it set.
     */
    private View rlProfilePicView;
    private View termConditionView;
    private View btnFacebookView;

    public SignUpFragmentOne_ViewBinding(final SignUpFragmentOne target, View source) {
        this.target = target;

        target.mProfileImg = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'mProfileImg'", CircularImageView.class);
        // findRequiredView and then castView keep one untyped reference that is both stored for
        // unbind and cast into the typed field.
        View view = Utils.findRequiredView(source, R.id.rlProfilePic, "field 'rlProfilePic' and method 'onClick'");
        target.rlProfilePic = Utils.castView(view, R.id.rlProfilePic, "field 'rlProfilePic'", FrameLayout.class);
        rlProfilePicView=view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // All three listeners pass the clicked view to the same onClick, which has to tell
                // them apart by the view it receives.
                target.onClick(p);
            }
        });
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_profile1_name, "field 'mNameEt'", FontEditText.class);
        target.mLNameEt = Utils.findRequiredViewAsType(source, R.id.et_profile1_lname, "field 'mLNameEt'", FontEditText.class);
        target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.et_profile1_email, "field 'mEmailEt'", FontEditText.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.et_profile1_address, "field 'mAddressEt'", FontEditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_profile1_password, "field 'mPasswordEt'", FontEditText.class);
        target.mReferralCodeEt = Utils.findRequiredViewAsType(source, R.id.et_profile1_referralcode, "field 'mReferralCodeEt'", FontEditText.class);
        target.privacyPolicyTv = Utils.findRequiredViewAsType(source, R.id.privacyPolicyTv, "field 'privacyPolicyTv'", AutofitTextView.class);
        // The local is reused for each view that also needs a listener.
        view = Utils.findRequiredView(source, R.id.termConditionImageview, "field 'termConditionIv' and method 'onClick'");
        target.termConditionIv = Utils.castView(view, R.id.termConditionImageview, "field 'termConditionIv'", ImageView.class);
        termConditionView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tvReferralCode, "field 'tvReferralCode'", FontTextView.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
        view = Utils.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onClick'");
        // Both this field and loginButton are LoginButton instances, found under different ids.
        target.btnFacebook = Utils.castView(view, R.id.btnFacebook, "field 'btnFacebook'", LoginButton.class);
        btnFacebookView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.uploadImageButton = Utils.findRequiredViewAsType(source, R.id.uploadImageButton, "field 'uploadImageButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignUpFragmentOne target = this.target;
        // Calling unbind twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProfileImg = null;
        target.rlProfilePic = null;
        target.mNameEt = null;
        target.mLNameEt = null;
        target.mEmailEt = null;
        target.mAddressEt = null;
        target.mPasswordEt = null;
        target.mReferralCodeEt = null;
        target.privacyPolicyTv = null;
        target.termConditionIv = null;
        target.progressBar = null;
        target.tvReferralCode = null;
        target.loginButton = null;
        target.btnFacebook = null;
        target.uploadImageButton = null;

        // Removing the listeners stops these views from keeping a path back to the fragment once
        // the fields are cleared.
        rlProfilePicView.setOnClickListener(null);
        rlProfilePicView = null;
        termConditionView.setOnClickListener(null);
        termConditionView=null;
        btnFacebookView.setOnClickListener(null);
        btnFacebookView = null;
    }
}
