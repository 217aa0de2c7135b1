/*
 * Connects ProfileFragment's annotated fields to views in the inflated layout and routes clicks on
 * the profile image and the update-password text to its onClick. Each required lookup throws if
 * the id is absent or the view has the wrong type. unbind reverses all of this, and only once.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * The clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View imageViewProfileView;

  private View updatePasswordView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewProfile, "field 'profileImageView' and method 'onClick'");
    target.profileImageView = Utils.castView(view, R.id.imageViewProfile, "field 'profileImageView'", CircularImageView.class);
    imageViewProfileView = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses rapid repeated clicks,
    // before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fontEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.et_profile1_name, "field 'fontEditTextFirstName'", FontEditText.class);
    target.fontEditTextLastName = Utils.findRequiredViewAsType(source, R.id.et_profile1_lname, "field 'fontEditTextLastName'", FontEditText.class);
    target.fontEditTextPhoneno = Utils.findRequiredViewAsType(source, R.id.et_profile1_phoneno, "field 'fontEditTextPhoneno'", FontEditText.class);
    target.fontEditTextEmail = Utils.findRequiredViewAsType(source, R.id.et_profile1_email, "field 'fontEditTextEmail'", FontEditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", AutoFitFontTextView.class);
    target.fontEditTextProfilePassword = Utils.findRequiredViewAsType(source, R.id.et_profile1_password, "field 'fontEditTextProfilePassword'", FontEditText.class);
    // The update-password text is wired like the profile image: it is cast, stored for unbind and
    // given a listener that calls the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_updatepassword_fp, "field 'tv_updatepassword_fp' and method 'onClick'");
    target.tv_updatepassword_fp = Utils.castView(view, R.id.tv_updatepassword_fp, "field 'tv_updatepassword_fp'", FontTextView.class);
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fontEditTextAddress = Utils.findRequiredViewAsType(source, R.id.et_profile1_address, "field 'fontEditTextAddress'", FontEditText.class);
    target.uploadImageButton = Utils.findRequiredViewAsType(source, R.id.uploadImageButton, "field 'uploadImageButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
    target.fontEditTextFirstName = null;
    target.fontEditTextLastName = null;
    target.fontEditTextPhoneno = null;
    target.fontEditTextEmail = null;
    target.tvEmail = null;
    target.fontEditTextProfilePassword = null;
    target.tv_updatepassword_fp = null;
    target.fontEditTextAddress = null;
    target.uploadImageButton = null;

    // Removing the listeners stops the views from holding a reference to the fragment through the
    // click handlers.
    imageViewProfileView.setOnClickListener(null);
    imageViewProfileView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
  }
}
