/*
 * Collects sign-up details (first and last name, address, email, password, an optional referral
 * code, a profile photo and terms acceptance) and sends them to ApiService as either a plain
 * registration or a Facebook registration. A photo from an activity result or from the Facebook
 * profile is scaled, written to profile.jpg in the app files directory and passed to
 * CloudinaryUploadTask, and the returned link is stored in uploadedImageLink for submitSignUp to
 * send. localImagePath, isImageUploading and termsNotAccepted are shared state that validateForm
 * checks before any request goes out. On the Facebook path, fetchFacebookProfile starts
 * loadFacebookProfilePicture, which starts uploadFacebookImage, each from the previous step's
 * callback. Server replies arrive on apiListener, which switches to the UI thread, closes the
 * loading dialog and, on success, stores the user and opens the home screen.
 */
package com.telvolio.screens.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.common.CloudinaryUploadTask;
import com.telvolio.common.ProfileActionSheet;
import com.telvolio.models.data.CitiesData;
import com.telvolio.models.data.User;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.models.request.RegisterWithFbRequest;
import com.telvolio.models.response.GetCitiesResponse;
import com.telvolio.models.response.RegisterResponse;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.screens.activities.RegisterActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.dialogs.LocationDialogManager;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import me.grantland.widget.AutofitTextView;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by a RegisterActivity, because onCreateView casts getActivity() to that type and
 * later code calls its loginWithFacebook, enableBackButton and setToolbarTitle.
 */
public class SignUpFragmentOne extends Fragment {

    @BindView(R.id.et_profile1_name)
    FontEditText mNameEt;
    @BindView(R.id.et_profile1_lname)
    FontEditText mLNameEt;
    @BindView(R.id.et_profile1_address)
    FontEditText mAddressEt;
    @BindView(R.id.et_profile1_email)
    FontEditText mEmailEt;
    @BindView(R.id.et_profile1_password)
    FontEditText mPasswordEt;
    /**
     * btnFacebook is the visible trigger, and onClick forwards its tap to loginButton through
     * performClick; loginButton is the widget handed to the activity's loginWithFacebook.
     */
    @BindView(R.id.btnFacebook)
    LoginButton btnFacebook;
    @BindView(R.id.imageViewProfile)
    CircularImageView mProfileImg;
    @BindView(R.id.privacyPolicyTv)
    AutofitTextView privacyPolicyTv;
    @BindView(R.id.et_profile1_referralcode)
    FontEditText mReferralCodeEt;
    @BindView(R.id.termConditionImageview)
    ImageView termConditionIv;
    @BindView(R.id.uploadImageButton)
    ImageView uploadImageButton;
    @BindView(R.id.tvReferralCode)
    FontTextView tvReferralCode;
    @BindView(R.id.login_button)
    LoginButton loginButton;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Tapping this frame opens the photo source sheet in showProfilePicOptions.
     */
    @BindView(R.id.rlProfilePic)
    FrameLayout rlProfilePic;

    /**
     * Assigned in onCreateView and used by nearly every callback for dialogs, toasts and
     * runOnUiThread.
     */
    private RegisterActivity activity;
    /**
     * Loaded only when isFromMainActivity is set (in setupViews); submitSignUp writes the edited
     * names and email back into this object.
     */
    private User user;
    /**
     * Starts as a string resource in onCreateView; fetchFacebookProfilePicture overwrites it with
     * the profile.jpg path before loadFacebookProfilePicture passes it to uploadFacebookImage.
     */
    private String imagePath;
    private boolean passwordVisible;
    /**
     * Set true in onCreateView when arguments exist, then replaced by the intent's
     * "is_edit_profile" extra whenever the intent has extras; setupViews sets it true again if
     * arguments exist.
     */
    private boolean isEditProfile;
    private boolean isFromMainActivity;
    /**
     * Written only through showUploadProgress, so the flag and the spinner always change together.
     */
    private boolean isImageUploading = false;
    /**
     * Starts true, so the user must tap the checkbox once before validateForm lets a submission
     * through.
     */
    private boolean termsNotAccepted = true;
    /**
     * Empty until a photo is saved locally or a Facebook upload succeeds (it then holds the remote
     * link); validateForm rejects the form while it is blank.
     */
    private String localImagePath = "";
    /**
     * Null until an upload finishes, a link on success and an empty string on failure; sent as the
     * image link on both registration paths.
     */
    private String uploadedImageLink;
    /**
     * firstName, lastName and email hold the values read from Facebook; uploadFacebookImage copies
     * them into fbRequest after a successful upload.
     */
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Created in fetchFacebookProfile's callback; submitSignUp takes the Facebook path only when
     * this is non-null and the continue-with-Facebook preference is set.
     */
    private RegisterWithFbRequest fbRequest;
    /**
     * Replaced as a whole by onCitiesLoaded rather than appended to.
     */
    private ArrayList<CitiesData> cities = new ArrayList<>();
    private Navigator navigator;
    private ApiService apiService;


    /**
     * Called from onResume, so the location dialog matches the current location setting each time
     * the fragment returns to the foreground.
     */
    private void checkLocation() {
        if (!AppUtils.isLocationEnabled(activity))
            LocationDialogManager.INSTANCE.showLocationDialog(activity);
        else
            LocationDialogManager.INSTANCE.dismissLocationDialog();
    }

    /**
     * Both spans read their URLs from the AppPrefs settings when the link is tapped, not when the
     * spans are built.
     */
    private void setupTermsLinks() {
        ClickableSpan termClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppUtils.openUrlInChrome(activity, AppPrefs.getSettings().getSettings().getTerms());
            }
        };
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppUtils.openUrlInChrome(activity, AppPrefs.getSettings().getSettings().getPrivacy());
            }
        };
        // The two arrays are matched by index, so the terms text gets termClick and the privacy
        // text gets privacyClick; swapping one array without the other swaps the links.
        setClickableSpans(privacyPolicyTv, new String[]{getString(R.string.createprofilefragment_link_termcond_txt),
                getString(R.string.createprofilefragment_link_privpolicy_txt)}, new ClickableSpan[]{termClick, privacyClick});
    }

    /**
     * The first action opens the camera and the second opens the image picker, and both dismiss
     * the main dialog before launching; the third action and the dismiss listener only close the
     * sheet.
     */
    private void showProfilePicOptions() {
        ProfileActionSheet sheet = new ProfileActionSheet(getActivity());
        sheet.setActions(
                v -> {
                    DialogManager.INSTANCE.dismissMainDialog();
                    AppUtils.openCamera(SignUpFragmentOne.this);
                    sheet.onBackPressed();
                },
                v -> {
                    DialogManager.INSTANCE.dismissMainDialog();
                    AppUtils.pickImage(SignUpFragmentOne.this);
                    sheet.onBackPressed();
                },
                v -> sheet.onBackPressed(),
                dialogInterface -> sheet.onBackPressed());
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, focusing that field or
     * showing a toast. Names must be 2 to 15 characters of letters or spaces: "A" fails the length
     * check and "Jo3" fails the alphabet check. The email is trimmed before the format check, the
     * password needs at least 6 characters with no upper bound here, and the address only has to
     * be non-blank.
     */
    private boolean validateForm() {
        // Length is measured on the untrimmed text, so " Jo" counts as 3 characters and passes,
        // since spaces are allowed by the pattern.
        if (StringUtils.isBlank(mNameEt.getText().toString())) {
            showFieldError(mNameEt, getString(R.string.error_first_name_empty));
            return false;
        } else if (mNameEt.getText().toString().length() < 2 || mNameEt.getText().toString().length() > 15) {
            showFieldError(mNameEt, getString(R.string.error_firstname_length));
            return false;

        } else if (!mNameEt.getText().toString().matches("[a-zA-Z ]+")) {
            showFieldError(mNameEt, getString(R.string.name_alphabetic_error));
            return false;

        }
        if (StringUtils.isBlank(mLNameEt.getText().toString())) {
            showFieldError(mLNameEt, getString(R.string.error_last_name_empty));
            return false;

        } else if (mLNameEt.getText().toString().length() < 2 || mLNameEt.getText().toString().length() > 15) {
            showFieldError(mLNameEt, getString(R.string.error_lastname_length));
            return false;

        } else if (!mLNameEt.getText().toString().matches("[a-zA-Z ]+")) {
            showFieldError(mLNameEt, getString(R.string.name_alphabetic_error));
            return false;

        } else if (StringUtils.isBlank(mEmailEt.getText().toString())) {
            showFieldError(mEmailEt, getString(R.string.error_email_empty));
            return false;

        } else if (StringUtils.isNotBlank(mEmailEt.getText().toString().trim()) && !AppUtils.isValidEmail(mEmailEt.getText().toString().trim())) {
            showFieldError(mEmailEt, getString(R.string.error_email_format));
            return false;

        } else if (StringUtils.isBlank(mPasswordEt.getText().toString())) {
            showFieldError(mPasswordEt, getString(R.string.error_pass_empty));
            return false;

        } else if (!StringUtils.isBlank(mPasswordEt.getText().toString()) && mPasswordEt.getText().toString().length() < 6) {
            showFieldError(mPasswordEt, getString(R.string.error_password_min_length));
            return false;

        } else if (StringUtils.isBlank(mAddressEt.getText().toString())) {
            showFieldError(mAddressEt, getString(R.string.error_address_empty));
            return false;

        } else if (StringUtils.isBlank(localImagePath)) {
            AppUtils.showShortToast(activity, getString(R.string.upload_image));
            return false;
        } else if (termsNotAccepted) {
            AppUtils.trackEvent(activity, getString(R.string.error_accept_toc));
            AppUtils.showShortToast(activity, getString(R.string.error_accept_toc));
            return false;

        } else if (isEditProfile) {
            return true;
        } else if (isImageUploading) {
            AppUtils.showShortToast(activity, "Please Wait Image is Uploading");
            return false;
        } else
            return true;

    }

    /**
     * Any result other than RESULT_OK, including a cancel, shows the "picture not selected" toast
     * whatever the request code. Both accepted branches write to the same profile.jpg, replacing
     * any earlier photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == getActivity().RESULT_OK) {
            String root = getActivity().getFilesDir().toString();
            File imageFile = new File(root, "profile.jpg");
            // For request code 22 the result's data URI is read through the content resolver, and
            // its orientation from AppUtils.getImageOrientation is applied as a rotation only when
            // it is positive.
            if (requestCode == 22) {

                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = getActivity().getContentResolver().openInputStream(data.getData());
                    Uri selectedImage = data.getData();
                    int orientation = AppUtils.getImageOrientation(getActivity(), selectedImage);
                    System.out.println("file orietation: " + orientation);
                    Matrix matrix = new Matrix();
                    if (orientation > 0) {
                        matrix.postRotate(orientation);
                    }
                    Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                    final int width = 600;
                    final int height = 600;
                    // Scaling ignores the aspect ratio, so for example a 1200x800 photo becomes
                    // 600x600; rotating a square by 90 degrees keeps it 600x600 in the next step.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, width, height, matrix, true);
                    outputStream = new FileOutputStream(imageFile);
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                    // The bitmap is recycled only after compress has finished writing it; the
                    // finally block closes both streams again on every path, including when an
                    // exception is thrown before this point.
                    rotatedBitmap.recycle();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    outputStream.close();
                    localImagePath = imageFile.getAbsolutePath();
                    // The preview loads the original URI through Picasso, while the upload sends
                    // the re-encoded 600x600 file.
                    if (selectedImage != null) {
                        Picasso.get().load(selectedImage).placeholder(R.drawable.place_holder).into(mProfileImg);
                        uploadSelectedImage(localImagePath);
                    } else {
                        AppUtils.showShortToast(activity, getString(R.string.error_try_again));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showShortToast(activity, getString(R.string.error_try_again));
                } finally {
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                }
            } else if (requestCode == 23) {
                try {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);

                    Bitmap bmp = (Bitmap) data.getExtras().get("data");
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, 400, 400, true);
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    scaledBitmap.recycle();
                    localImagePath = imageFile.getAbsolutePath();
                    if (bmp != null) {
                        mProfileImg.setImageBitmap(bmp);
                        uploadSelectedImage(localImagePath);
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
     * ButterKnife routes taps on the three listed views here. For the Facebook button on API 23
     * and above without storage permission, permission is requested with code 112 and login still
     * starts at once; onRequestPermissionsResult starts it again if the user grants.
     */
    @OnClick({R.id.rlProfilePic, R.id.btnFacebook, R.id.termConditionImageview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.termConditionImageview:
                toggleTermsCheckbox();
                break;
            case R.id.rlProfilePic:
                showProfilePicOptions();
                break;
            case R.id.btnFacebook:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                        loginButton.performClick();
                    } else {
                        loginButton.performClick();
                    }
                } else {
                    loginButton.performClick();
                }

                break;
            default:
                break;

        }

    }

    /**
     * The activity's loginWithFacebook receives loginButton before any performClick below, so the
     * button is wired before an automatic login starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_up_fragment_one, container, false);
        ButterKnife.bind(this, view);
        activity = (RegisterActivity) getActivity();
        activity.loginWithFacebook(loginButton);
        navigator = Navigator.getInstance();
        apiService = new ApiService();
        privacyPolicyTv.setHighlightColor(AppUtils.getAccentColor());
        privacyPolicyTv.setLinkTextColor(AppUtils.getAccentColor());
        imagePath = getString(R.string.imagepath);
        if (getArguments() != null) {
            isEditProfile = true;
            isFromMainActivity = getArguments().getBoolean("isFromMainActivity", false);
        }
        // This intent check runs after the arguments check, so an intent with extras decides
        // isEditProfile even when arguments are present.
        if (activity.getIntent().getExtras() != null) {
            isEditProfile = activity.getIntent().getExtras().getBoolean("is_edit_profile", false);
        }
        // When the continue-with-Facebook preference is set, the manual button is hidden and login
        // starts automatically, using the same permission handling as onClick.
        if (AppPrefs.isContinueWithFacebook()) {
            btnFacebook.setVisibility(View.GONE);

            if (Build.VERSION.SDK_INT >= 23) {
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                    loginButton.performClick();
                } else {
                    loginButton.performClick();
                }
            } else {
                loginButton.performClick();
            }
        }
        // The placeholder stays in the profile image until a chosen or Facebook photo replaces it.
        Picasso.get().load(R.drawable.place_holder).into(mProfileImg);
        uploadImageButton.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.bg_circle_two_colors));
        AppUtils.setBackgroundStroke(mProfileImg, 3);
        AppUtils.setBackgroundStroke(termConditionIv, 3);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private View.OnTouchListener emailTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.et_profile1_email:

                    break;
                default:
                    break;

            }

            return false;
        }
    };

    /**
     * The request code is not checked and only the first grant result is examined; any granted
     * request starts the Facebook login.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loginButton.performClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLocation();
    }

    /**
     * Runs after onCreateView, so activity, apiService, navigator and the edit flags already exist
     * when setupViews reads them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(savedInstanceState);
        setupInputFilters();
        setupTermsLinks();
    }

    /**
     * ApiService may call these methods off the main thread, so each one moves to the UI thread
     * before touching dialogs or views, and each closes the loading dialog shown by submitSignUp.
     */
    private ApiResponseListener apiListener = new ApiResponseListenerAdapter() {
        @Override
        public void onCitiesLoaded(GetCitiesResponse citiesResponse) {
            activity.runOnUiThread(() -> {
                DialogManager.INSTANCE.dismissMainDialog();
                cities = citiesResponse.getData();
            });
        }

        @Override
        public void onErrorMessage(String message) {
            activity.runOnUiThread(() -> DialogManager.INSTANCE.dismissMainDialog());
        }

        // Sorts the vehicle list with VehicleListData.SortOrder only when it is non-null, saves
        // the list, saves the user with a rating of "0", sets the logged-in state with an
        // unverified phone, then opens home and finishes the activity so Back does not return to
        // this form.
        @Override
        public void onRegistered(RegisterResponse registerResponse) {
            activity.runOnUiThread(() -> {
                DialogManager.INSTANCE.dismissMainDialog();
                VehicleListResponse vlr = new VehicleListResponse();
                vlr.setData(registerResponse.getVehicle_data());
                if (vlr.getData() != null) {
                    Collections.sort(vlr.getData(), VehicleListData.SortOrder);
                }
                AppPrefs.saveVehicleList(vlr);
                registerResponse.getUser().setRating("0");
                AppPrefs.saveUser(registerResponse.getUser());
                AppPrefs.setLoginStatus(true);
                AppPrefs.setPhoneNumberVerified(false);

                try {
                    JSONObject r = new JSONObject();
                    r.put("id", registerResponse.getUser().get_id());
                    r.put("name", registerResponse.getUser().getFname());
                    r.put("phone", registerResponse.getUser().getPhone());
                    r.put("referrer", AppPrefs.getInstallReferrer());
                    r.put("email", registerResponse.getUser().getEmail());
                    r.put("signup-time", AppUtils.getFormattedTime());
                    r.put("Location", AppUtils.getLatLngString(activity));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                navigator.navigateToHome(activity, true);
                activity.finish();
            });
        }

        // A string result ends the attempt: the Facebook session is logged out and the message is
        // shown as a toast.
        @Override
        public void onStringResult(String message) {
            activity.runOnUiThread(() -> {
                DialogManager.INSTANCE.dismissMainDialog();
                LoginManager.getInstance().logOut();
                AppUtils.showShortToast(activity, message);
            });
        }
    };

    /**
     * The 15-character cap on the name fields matches the upper bound validateForm checks; the
     * address field is capped at 100 characters.
     */
    public void setupInputFilters() {
        mNameEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        mLNameEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mLNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        mAddressEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mAddressEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    // Toggles password visibility when the eye icon at the right edge is tapped.
    private View.OnTouchListener passwordTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.et_profile1_password:
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // compoundDrawables index 2 is the right-hand drawable, and a tap counts
                        // only when it lands within that drawable's width from the right edge; for
                        // example, with a field 800 px wide and a 48 px icon, x must be at least
                        // 752.
                        if (event.getX() >= (mPasswordEt.getWidth() - mPasswordEt.getCompoundDrawables()[2].getBounds().width())) {
                            if (passwordVisible) {
                                passwordVisible = false;
                                mPasswordEt.setTransformationMethod(new PasswordTransformationMethod());
                                mPasswordEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_unselect, 0);

                            } else {
                                passwordVisible = true;
                                mPasswordEt.setTransformationMethod(null);
                                mPasswordEt.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.tintDrawableAccent(activity, R.drawable.eye_select), null);
                            }
                            // After the switch the field keeps focus and the cursor is moved to
                            // the end; returning true consumes the tap, so the text field's own
                            // touch handling does not also run.
                            mPasswordEt.requestFocus();
                            mPasswordEt.setSelection(mPasswordEt.getText().length());
                            return true;
                        } else {
                            return false;
                        }
                    }
                    return false;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Requires a network connection and a passing validateForm, and shows the loading dialog
     * before choosing a branch. The isFromMainActivity branch updates only the held user object
     * and makes no ApiService call. The Facebook branch needs both the preference and a fetched
     * fbRequest, and it sends the password as the pin code.
     */
    public void submitSignUp() {
        if (AppUtils.isNetworkAvailable(activity, true)) {
            if (validateForm()) {
                DialogManager.INSTANCE.showLoading(activity);
                if (isFromMainActivity) {
                    clearFieldError(mNameEt);
                    clearFieldError(mLNameEt);
                    clearFieldError(mEmailEt);
                    user.setFname(mNameEt.getText().toString());
                    user.setLname(mLNameEt.getText().toString());
                    user.setEmail(mEmailEt.getText().toString().trim());


                } else {
                    if (AppPrefs.isContinueWithFacebook() && fbRequest != null) {
                        fbRequest.setFirstName(mNameEt.getText().toString());
                        fbRequest.setLastName(mLNameEt.getText().toString());
                        fbRequest.setEmail(mEmailEt.getText().toString());
                        fbRequest.setImageLink(uploadedImageLink);
                        fbRequest.setPinCode(mPasswordEt.getText().toString());
                        fbRequest.setAddress(mAddressEt.getText().toString());
                        fbRequest.setReferalCode(mReferralCodeEt.getText().toString());
                        apiService.registerWithFacebook(activity,fbRequest,apiListener);
                    } else {
                        // Unlike the Facebook branch, the plain registration trims the email; it
                        // also passes an empty string, a true flag, the saved country code and the
                        // uploaded image link.
                        apiService.register(activity, apiListener, mNameEt.getText().toString(),
                                mLNameEt.getText().toString(), "",
                                mEmailEt.getText().toString().trim(), mPasswordEt.getText().toString(),
                                mAddressEt.getText().toString(), true, mReferralCodeEt.getText().toString(),
                                AppPrefs.getCountryCode(), uploadedImageLink);
                    }
                }
            }
        }
    }

    /**
     * Builds a cold Observable, so nothing runs until subscription. It downloads the 72x72 profile
     * picture, scales it up to 400x400, writes it to profile.jpg and points imagePath at that
     * file, then emits exactly one bitmap without calling onComplete. RxJava's create turns any
     * exception thrown from subscribe into onError.
     */
    Observable<Bitmap> fetchFacebookProfilePicture() {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                Profile profile = Profile.getCurrentProfile();
                Uri smallProfilePic = profile.getProfilePictureUri(72, 72);
                InputStream in = null;
                try {
                    in = new URL(smallProfilePic.toString()).openConnection().getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    String root = getActivity().getFilesDir().toString();
                    File imageFile = new File(root, "profile.jpg");
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 400, 400, true);
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                    imagePath = imageFile.getAbsolutePath();
                    emitter.onNext(scaledBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    closeQuietly(in);
                }
            }
        });
    }

    /**
     * The download and file work run on the io scheduler and the result is delivered on the main
     * thread. cancelRequest stops a pending Picasso load, such as the placeholder, from
     * overwriting the Facebook bitmap. Errors are only logged.
     */
    public void loadFacebookProfilePicture() {
        fetchFacebookProfilePicture()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap s) {
                        Picasso.get().cancelRequest(mProfileImg);
                        mProfileImg.setImageBitmap(s);
                        uploadFacebookImage(imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.logMessage("FB ", e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The checkbox icon and termsNotAccepted are always flipped together, so the icon reflects
     * what validateForm will check.
     */
    public void toggleTermsCheckbox() {
        if (termsNotAccepted) {
            termConditionIv.setImageDrawable(AppUtils.tintDrawableDefault(activity, R.drawable.png_tick_icon));
            termsNotAccepted = false;
        } else {
            termConditionIv.setImageDrawable(AppUtils.tintDrawableDefault(activity, R.drawable.uncheck_signup));
            termsNotAccepted = true;
        }
    }

    private void showUploadProgress(boolean show) {
        isImageUploading = show;
        if (show)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    /**
     * On success, the Facebook name and email captured earlier are copied into fbRequest and
     * localImagePath is set to the remote link, which satisfies validateForm's image check. On
     * failure, the Facebook session is logged out. submitSignUp later overwrites these fbRequest
     * values with whatever is in the form fields.
     */
    private void uploadFacebookImage(String facebookImagePath) {
        showUploadProgress(true);
        new CloudinaryUploadTask(activity, facebookImagePath, new StringCallback() {
            @Override
            public void onStringReceived(String path) {
                activity.runOnUiThread(() -> {
                    showUploadProgress(false);
                    if (StringUtils.isNotBlank(path)) {
                        AppUtils.logMessage("Image Path", path);
                        uploadedImageLink = path;
                    } else {
                        uploadedImageLink = "";
                        AppUtils.showShortToast(activity, getString(R.string.image_upload_error));
                    }
                    if (StringUtils.isNotBlank(uploadedImageLink)) {
                        fbRequest.setFirstName(firstName);
                        fbRequest.setLastName(lastName);
                        fbRequest.setEmail(email);
                        fbRequest.setImageLink(uploadedImageLink);
                        localImagePath = uploadedImageLink;

                    } else {
                        showUploadProgress(false);
                        AppUtils.trackScreen(activity, "Image Not Uploaded Please Try again");
                        LoginManager.getInstance().logOut();
                    }

                });

            }
        }).execute();
    }

    /**
     * On a blank result the preview goes back to the placeholder and uploadedImageLink becomes an
     * empty string; localImagePath still points at the saved local file.
     */
    private void uploadSelectedImage(String profilePath) {
        showUploadProgress(true);
        new CloudinaryUploadTask(activity, profilePath, new StringCallback() {
            @Override
            public void onStringReceived(String path) {
                activity.runOnUiThread(() -> {
                    if (StringUtils.isNotBlank(path)) {
                        AppUtils.logMessage("Image Path", path);
                        uploadedImageLink = path;
                    } else {
                        uploadedImageLink = "";
                        mProfileImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.place_holder));
                        AppUtils.showShortToast(activity, getString(R.string.image_upload_error));
                    }
                });
                showUploadProgress(false);
            }
        }).execute();
    }

    /**
     * The Graph request asks only for the "email" field; first and last names come from
     * Profile.getCurrentProfile. A new fbRequest is created on every completion, replacing any
     * earlier one. When no profile is available, the Facebook session is logged out if one exists.
     */
    public void fetchFacebookProfile(AccessToken loginResult) {
        loginButton.setVisibility(View.GONE);
        DialogManager.INSTANCE.showLoading(activity);
        GraphRequest request = GraphRequest.newMeRequest(loginResult,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        DialogManager.INSTANCE.dismissMainDialog();
                        btnFacebook.setVisibility(View.GONE);
                        AppUtils.logMessage("LoginActivity", response.toString());
                        Profile profile = Profile.getCurrentProfile();
                        fbRequest = new RegisterWithFbRequest();
                        if (profile != null) {
                            firstName = profile.getFirstName();
                            mNameEt.setText(firstName);
                            lastName = profile.getLastName();
                            mLNameEt.setText(lastName);
                            try {
                                if (object != null) {
                                    email = object.getString("email");
                                    fbRequest.setEmail(email);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (StringUtils.isNotBlank(email))
                                mEmailEt.setText(email);
                            loadFacebookProfilePicture();
                            loginButton.setVisibility(View.GONE);
                        } else {
                            AppUtils.logMessage("FB ", "facebook profile is null");
                            if (AppUtils.isFacebookLoggedIn()) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Each substring is linked at its first occurrence in the current text, for example "Terms" in
     * "Accept Terms" spans 7 to 12. A substring that is missing gives indexOf -1, and setSpan then
     * throws. LinkMovementMethod is needed for the spans to receive taps.
     */
    private void setClickableSpans(TextView textView, String[] substrings, ClickableSpan[] actions) {
        SpannableString spannable = new SpannableString(textView.getText());
        for (int i = 0; i < substrings.length; i++) {
            ClickableSpan span = actions[i];
            String substring = substrings[i];
            int startIndex = textView.getText().toString().indexOf(substring);
            spannable.setSpan(span, startIndex, startIndex + substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Requests settings only when none are saved, so the terms links have URLs to open. Only the
     * first name is restored from the saved state, under key "f". In edit mode the back button and
     * the "My Profile" title are shown. When opened from the main activity, the saved user's first
     * name and email are filled in. navigator.attach runs last, after the views are set up.
     */
    private void setupViews(Bundle savedInstanceState) {
        if (AppPrefs.getSettings().getSettings() == null) {
            apiService.fetchSettings(activity, apiListener);
        }
        tvReferralCode.setSelected(true);
        mEmailEt.setOnTouchListener(emailTouchListener);
        if (getArguments() != null) {
            isEditProfile = true;
        }
        if (savedInstanceState != null && StringUtils.isNotBlank(savedInstanceState.getString("f"))) {
            mNameEt.setText(savedInstanceState.getString("f", ""));

        }
        if (isEditProfile) {
            activity.enableBackButton();
            activity.setToolbarTitle("My Profile");

        }
        mPasswordEt.setOnTouchListener(passwordTouchListener);
        if (isFromMainActivity) {
            user = AppPrefs.getUser();
            mNameEt.setText(user.getFname());
            mEmailEt.setText(user.getEmail());
            // When opened from the main activity, the password field is locked.
            mPasswordEt.setEnabled(false);
        }
        navigator.attach(activity);
    }

    /**
     * Because validateForm returns right after calling this, only the first invalid field gets the
     * error and the focus.
     */
    private void showFieldError(FontEditText editText, String errorTxt) {

        editText.setError(errorTxt);
        editText.requestFocus();
    }

    private void clearFieldError(FontEditText editText) {
        editText.setError("");
        editText.clearFocus();
    }

    /**
     * Accepts null and swallows IOException, so cleanup in a finally block cannot replace an
     * exception already in flight.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
