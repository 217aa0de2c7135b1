/*
 * Shows the stored user's profile in read-only fields and lets the hosting ProfileActivity unlock
 * them. Changed values go to the server. populateFields fills the views from AppPrefs and locks
 * them, and enableEditing and disableEditing toggle the same set of views. submitProfile needs
 * both validateInputs and hasChanges to pass before it calls ApiService.updateProfile, and
 * updateCallback writes the accepted values back to AppPrefs. A chosen photo is resized, saved as
 * profile.jpg in the app's files directory and uploaded through CloudinaryUploadTask, and the
 * returned id waits in imageId and pendingImagePath until the next successful update.
 */
package com.telvolio.screens.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.common.CloudinaryUploadTask;
import com.telvolio.common.ProfileActionSheet;
import com.telvolio.models.data.User;
import com.telvolio.models.response.UpdateProfileResponse;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.screens.activities.ProfileActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The annotated view fields are set by ButterKnife in onCreateView and nulled in onDestroyView, so
 * they are usable only between those two calls.
 */
public class ProfileFragment extends Fragment {

    @BindView(R.id.imageViewProfile)
    CircularImageView profileImageView;
    @BindView(R.id.et_profile1_name)
    FontEditText fontEditTextFirstName;
    @BindView(R.id.et_profile1_lname)
    FontEditText fontEditTextLastName;
    @BindView(R.id.et_profile1_phoneno)
    FontEditText fontEditTextPhoneno;
    @BindView(R.id.et_profile1_email)
    FontEditText fontEditTextEmail;
    @BindView(R.id.tvEmail)
    AutoFitFontTextView tvEmail;
    @BindView(R.id.et_profile1_password)
    FontEditText fontEditTextProfilePassword;
    @BindView(R.id.tv_updatepassword_fp)
    FontTextView tv_updatepassword_fp;
    @BindView(R.id.et_profile1_address)
    FontEditText fontEditTextAddress;
    @BindView(R.id.uploadImageButton)
    ImageView uploadImageButton;

    /**
     * Absolute path of the last resized image file. It is empty after onCreateView, saved under
     * "photopath" in onSaveInstanceState and read back in onViewStateRestored.
     */
    private String photoPath;
    private Unbinder unbinder;

    /**
     * Whether the password field currently shows plain text; it starts false and flips on each tap
     * on the field's right-hand drawable.
     */
    private boolean passwordVisible;
    /**
     * Set in onViewCreated by casting the host, so the host must be a ProfileActivity; toasts,
     * dialogs and image loading all use it.
     */
    private ProfileActivity activity;
    /**
     * Image id sent with the update: the stored user's id from populateFields, replaced by a
     * successful upload's result, or reset to the stored id when an upload returns blank.
     */
    private String imageId;
    /**
     * Non-blank only between a successful upload and the next successful update; hasChanges counts
     * it as a change, so a new photo alone is enough to submit.
     */
    private String pendingImagePath;


    /**
     * Both handlers dismiss the loading dialog that submitProfile shows before sending the
     * request.
     */
    ApiResponseListenerAdapter updateCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onProfileUpdated(UpdateProfileResponse updateProfileResponse) {
            super.onProfileUpdated(updateProfileResponse);
            DialogManager.INSTANCE.dismissDialog();
            // On success the stored user is rebuilt from the current field text rather than from
            // the reply, and clearing pendingImagePath stops hasChanges from reporting the photo
            // again.
            if (updateProfileResponse.isSuccess()){
                User user=AppPrefs.getUser();
                user.setFname(fontEditTextFirstName.getText().toString());
                user.setLname(fontEditTextLastName.getText().toString());
                user.setEmail(fontEditTextEmail.getText().toString());
                user.setAddress(fontEditTextAddress.getText().toString());
                user.setImg_id(imageId);
                pendingImagePath="";
                AppPrefs.saveUser(user);
                AppUtils.showShortToast(activity,updateProfileResponse.getMessage());

            }
        }

        // A plain string result is only shown as a toast; the stored user is left unchanged.
        @Override
        public void onStringResult(String result) {
            super.onStringResult(result);
            DialogManager.INSTANCE.dismissDialog();
            AppUtils.showShortToast(activity,result);
        }
    };

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, marking and focusing that
     * field. Spaces are removed from the email first and copied to tvEmail, so the label shows the
     * cleaned value even when a later check fails. Phone and password are not checked.
     */
    private boolean validateInputs() {
        fontEditTextEmail.setText(fontEditTextEmail.getText().toString().replace(" ", ""));
        tvEmail.setText(fontEditTextEmail.getText().toString());

        if (StringUtils.isBlank(fontEditTextFirstName.getText().toString())) {
            showError(fontEditTextFirstName, getString(R.string.error_field_empty));
            return false;
        } else if (fontEditTextFirstName.getText().toString().length() < 2 || fontEditTextFirstName.getText().toString().length() > 15) {
            showError(fontEditTextFirstName, getString(R.string.error_firstname_length));
            return false;
        } else if (!fontEditTextFirstName.getText().toString().matches("[a-zA-Z ]+")) {
            showError(fontEditTextFirstName,getString(R.string.name_alphabetic_error));
            return false;
        } else if (StringUtils.isBlank(fontEditTextLastName.getText().toString())) {
            showError(fontEditTextLastName, getString(R.string.error_field_empty));
            return false;
        } else if (fontEditTextLastName.getText().toString().length() < 2 || fontEditTextLastName.getText().toString().length() > 30) {
            showError(fontEditTextLastName, getString(R.string.error_lastname_length));
            return false;
        } else if (!fontEditTextLastName.getText().toString().matches("[a-zA-Z ]+")) {
            showError(fontEditTextLastName,getString(R.string.name_alphabetic_error));
            return false;
        } else if (!AppUtils.isValidEmail(fontEditTextEmail.getText().toString())) {
            showError(fontEditTextEmail,getString(R.string.error_email_format));
            return false;
        } else if (StringUtils.isBlank(fontEditTextAddress.getText().toString())) {
            showError(fontEditTextAddress,getString(R.string.error_field_empty));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The four handlers are the two pick actions, a cancel button and dialog cancellation, and
     * each one closes the sheet with onBackPressed. The first two also dismiss the shared dialog
     * and call AppUtils.openCamera or AppUtils.pickImage, passing this fragment.
     */
    private void showImagePickerDialog() {
        final ProfileActionSheet actionSheet = new ProfileActionSheet(getActivity());
        actionSheet.setActions(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.INSTANCE.dismissDialog();
                AppUtils.openCamera(ProfileFragment.this);
                actionSheet.onBackPressed();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.INSTANCE.dismissDialog();
                AppUtils.pickImage(ProfileFragment.this);
                actionSheet.onBackPressed();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheet.onBackPressed();
            }
        },new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                actionSheet.onBackPressed();
            }
        });
    }

    /**
     * Shows a loading dialog while CloudinaryUploadTask uploads the file. The result is applied
     * inside runOnUiThread so the fields and the image view are changed on the main thread.
     */
    private void uploadProfileImage(String photoPath) {
        DialogManager.INSTANCE.showLoadingDialog(activity);
        new CloudinaryUploadTask(activity, photoPath, new StringCallback() {
            @Override
            public void onStringReceived(final String imagePath) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-blank result becomes both the id to submit and the pending marker.
                        // A blank one reverts imageId to the stored id and shows the placeholder,
                        // so a failed upload leaves what submitProfile sends unchanged.
                        if (StringUtils.isNotBlank(imagePath)) {
                            AppUtils.logMessage("Image Path", imagePath);
                            imageId = imagePath;
                            pendingImagePath=imagePath;
                        } else {
                            imageId = AppPrefs.getUser().getImg_id();
                            profileImageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.place_holder));
                            AppUtils.showShortToast(activity, getString(R.string.something_went_wrong_with_image));
                        }
                    }
                });
                DialogManager.INSTANCE.dismissDialog();
            }
        }).execute();
    }

    /**
     * Clears focus and error marks on all six edit fields, including phone and password, before
     * the password screen replaces this one.
     */
    private void clearErrors() {
        fontEditTextFirstName.clearFocus();
        fontEditTextFirstName.setError(null);
        fontEditTextLastName.clearFocus();
        fontEditTextLastName.setError(null);
        fontEditTextPhoneno.clearFocus();
        fontEditTextPhoneno.setError(null);
        fontEditTextEmail.clearFocus();
        fontEditTextEmail.setError(null);
        fontEditTextProfilePassword.clearFocus();
        fontEditTextProfilePassword.setError(null);
        fontEditTextAddress.clearFocus();
        fontEditTextAddress.setError(null);
    }

    /**
     * A result that is not RESULT_OK only shows a "picture not selected" toast. Both handled
     * request codes overwrite the same profile.jpg with a square JPEG at quality 100, show a
     * preview and start the upload; other codes with an OK result do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String folder = getActivity().getFilesDir().toString();
            File file = new File(folder, "profile.jpg");
            // Request code 22 decodes the full image from the content URI in the returned intent.
            if (requestCode == 22) {
                InputStream imageStream = null;
                FileOutputStream out = null;
                try {
                    imageStream = getActivity().getContentResolver().openInputStream(data.getData());
                    Uri imageUri = data.getData();
                    // The orientation reported for the URI becomes a rotation, applied only when
                    // it is positive.
                    int orientation = AppUtils.getImageOrientation(getActivity(),imageUri);
                    System.out.println("file orietation: " + orientation);
                    Matrix matrix = new Matrix();
                    if (orientation > 0)
                        matrix.postRotate(orientation);
                    final Bitmap src = BitmapFactory.decodeStream(imageStream);
                    // The image is stretched to 600×600 whatever its aspect ratio and then
                    // rotated. Because the square stays square under a 90, 180 or 270 degree turn,
                    // the saved file is 600×600 in each case.
                    Bitmap bitmap = Bitmap.createScaledBitmap(src, 600, 600, true);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, 600, 600, matrix, true);
                    out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                    bitmap.recycle();
                    imageStream.close();
                    out.close();
                    photoPath = file.getAbsolutePath();
                    // The preview loads the original URI through Picasso, not the saved file.
                    if (imageUri != null) {
                        Picasso.get().load(imageUri).placeholder(R.drawable.place_holder).into(profileImageView);
                        uploadProfileImage(photoPath);
                    } else {
                        AppUtils.showShortToast(activity, getString(R.string.error_try_again));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    closeQuietly(imageStream);
                    closeQuietly(out);
                    AppUtils.showShortToast(activity, getString(R.string.error_try_again));
                }
            } else if (requestCode == 23) {
                try {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) 90);
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, 400, 400, true);
                    FileOutputStream out = new FileOutputStream(file);
                    newbitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    newbitmap.recycle();
                    photoPath = file.getAbsolutePath();
                    if (bitmap != null) {
                        profileImageView.setImageBitmap(bitmap);
                        uploadProfileImage(photoPath);
                    } else {
                        AppUtils.showShortToast(activity, getString(R.string.error_try_again));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showShortToast(activity, getString(R.string.error_try_again));
                }
            }
        } else {
            AppUtils.showShortToast(activity, getString(R.string.error_picture_not_selected));
        }
    }

    /**
     * ButterKnife binds this to the profile image and the update-password text. The image takes no
     * clicks while disabled, so the picker opens only after enableEditing.
     */
    @OnClick({R.id.imageViewProfile, R.id.tv_updatepassword_fp})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imageViewProfile: {
                showImagePickerDialog();
            }
            break;
            case R.id.tv_updatepassword_fp: {
                //clearing all the errors on other fields and open change password fragment
                clearErrors();
                // The host activity swaps ChangePasswordFragment into the content frame.
                activity.replaceFragment(new ChangePasswordFragment(), getString(R.string.title_forgot_password), R.id.contentFrame);
                }
            break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The Unbinder is kept for onDestroyView. photoPath starts empty, and onViewStateRestored
        // may refill it from saved state.
        unbinder = ButterKnife.bind(this, view);
        photoPath = "";
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null and must not be touched.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Only a non-blank path is saved, so onViewStateRestored finds no key when no image was
        // processed.
        if (StringUtils.isNotBlank(photoPath)) {
            outState.putString("photopath", photoPath);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ApiService apiService =new ApiService();
        // The activity must be set before populateFields, which passes it to the image loader.
        activity = (ProfileActivity) getActivity();
        activity.setToolbarTitle(getString(R.string.title_edit_profile),true);
        activity.showEditButton();
        setupPasswordToggle(fontEditTextProfilePassword);

        applyInputFilters();

        // Fills the fields from the stored user and locks them; the image view is also disabled
        // until enableEditing.
        populateFields(AppPrefs.getUser());
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        profileImageView.setEnabled(false);
        tv_updatepassword_fp.setTextColor(AppUtils.getAccentColor());
        tv_updatepassword_fp.setBackground(AppUtils.tintDrawableAccent(activity, R.drawable.rounded_rectangle_2_copy));
        uploadImageButton.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.bg_circle_two_colors));
        profileImageView.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.round_outline_yellow));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        // Runs after onViewCreated, so a restored local image replaces the one that populateFields
        // loaded.
        if (savedInstanceState != null && savedInstanceState.containsKey("photopath")) {
            photoPath = savedInstanceState.getString("photopath");
            if (StringUtils.isNotBlank(photoPath)) {
                Picasso.get().load(new File(photoPath)).placeholder(R.drawable.place_holder).into(profileImageView);
            }
        }
        super.onViewStateRestored(savedInstanceState);
    }


    /**
     * Typed letters in the first name, last name and address become upper case, and upper-case
     * letters still pass validateInputs' letters-and-spaces pattern.
     */
    public void applyInputFilters() {
        fontEditTextFirstName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        fontEditTextLastName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        fontEditTextAddress.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    /**
     * Returns true only when validation passes and some value differs from the stored user. In
     * that case it clears error marks, shows a loading dialog, sends the update and locks the
     * fields before any reply arrives. Invalid or unchanged input returns false and sends nothing.
     */
    public boolean submitProfile() {
        if (validateInputs() && hasChanges(AppPrefs.getUser())) {
            clearError(fontEditTextProfilePassword);
            clearError(fontEditTextFirstName);
            clearError(fontEditTextLastName);
            clearError(fontEditTextEmail);
            clearError(fontEditTextAddress);


            DialogManager.INSTANCE.showLoadingDialog(activity);
            ApiService apiService=new ApiService();
            apiService.updateProfile(activity,updateCallback,fontEditTextFirstName.getText().toString(),
                    fontEditTextLastName.getText().toString(),fontEditTextEmail.getText().toString(),fontEditTextAddress.getText().toString(),imageId);
            disableEditing();
            return true;
        }
        return false;
    }

    /**
     * Unlocks the edit fields and the image, shows the editable email field in place of the label,
     * and puts the cursor at the end of the first name.
     */
    public void enableEditing() {
        fontEditTextFirstName.setEnabled(true);
        fontEditTextFirstName.setSelection(fontEditTextFirstName.getText().length());
        fontEditTextLastName.setEnabled(true);
        fontEditTextEmail.setEnabled(true);
        fontEditTextEmail.setVisibility(View.VISIBLE);
        tvEmail.setVisibility(View.GONE);
        tv_updatepassword_fp.setEnabled(true);
        fontEditTextAddress.setEnabled(true);
        profileImageView.setEnabled(true);
    }

    /**
     * Mirrors enableEditing, except that the update-password text stays enabled in both states.
     */
    public void disableEditing() {
        fontEditTextFirstName.setEnabled(false);
        fontEditTextLastName.setEnabled(false);
        fontEditTextEmail.setEnabled(false);
        fontEditTextEmail.setVisibility(View.GONE);
        tvEmail.setVisibility(View.VISIBLE);
        tv_updatepassword_fp.setEnabled(true);
        fontEditTextAddress.setEnabled(false);
        profileImageView.setEnabled(false);
    }

    /**
     * Compares each field with the stored user by exact string equality, so case counts: "JOHN"
     * differs from "John". A pending uploaded image counts as a change even when all text matches.
     */
    private boolean hasChanges(User user) {
        return !fontEditTextFirstName.getText().toString().equals(user.getFname())
                || !fontEditTextLastName.getText().toString().equals(user.getLname())
                || !fontEditTextEmail.getText().toString().equals(user.getEmail())
                || !fontEditTextAddress.getText().toString().equals(user.getAddress())
                || !StringUtils.isBlank(pendingImagePath);
    }

    private void showError(FontEditText fontEditText, String errorText) {
        fontEditText.setError(errorText);
        fontEditText.requestFocus();
    }
    public void clearError(FontEditText fontEditText) {
        fontEditText.clearFocus();
        fontEditText.setError(null);
    }

    /**
     * A null closeable is skipped and an IOException from close is swallowed, so cleanup in a
     * catch block cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * An ACTION_UP whose x lies within the right compound drawable's width of the field's right
     * edge toggles masking and consumes the event. For a 300-pixel field with a 40-pixel drawable,
     * that means x of 260 or more. Other touches return false, so normal editing still works. The
     * field needs a right drawable, because index 2 is read on every ACTION_UP.
     */
    private void setupPasswordToggle(final FontEditText passwordEditText) {
        passwordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() >= (passwordEditText.getWidth() - passwordEditText.getCompoundDrawables()[2].getBounds().width())) {
                        // Toggle password visibility
                        passwordEditText.setTransformationMethod(passwordVisible ? new PasswordTransformationMethod() : null);
                        passwordVisible = !passwordVisible;
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Copies the user's values into the views, loads the stored image when its id is non-blank,
     * and locks editing. The image id is read from AppPrefs, not from currentUser.
     */
    public void populateFields(User currentUser) {
        fontEditTextFirstName.setText(currentUser.getFname());
        fontEditTextLastName.setText(currentUser.getLname());
        fontEditTextPhoneno.setText(currentUser.getPhone());
        fontEditTextEmail.setText(currentUser.getEmail());
        tvEmail.setText(currentUser.getEmail());
        fontEditTextAddress.setText(currentUser.getAddress());
        if (StringUtils.isNotBlank(AppPrefs.getUser().getImg_id())) {
            imageId = AppPrefs.getUser().getImg_id();
            AppUtils.loadImageWithPlaceholder(activity, profileImageView, R.drawable.ellipse_3_copy, imageId);
        }
        disableEditing();
    }




}
