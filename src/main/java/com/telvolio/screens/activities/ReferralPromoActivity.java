/*
 * Shows the signed-in user's referral code and the configured referral reward, and lets the user
 * share or copy a message built from a settings template with that code filled in. onCreate
 * inflates the layout, binds the views through ButterKnife and stores itself in activity.
 * bindPromoData then fills the views from AppPrefs, and setClickListeners wires the four share
 * icons and the long press on the code. Every share path and the clipboard copy go through
 * getShareMessage, which reads promoCode, so the message carries the code only after bindPromoData
 * has set it.
 */
package com.telvolio.screens.activities;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.User;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import me.grantland.widget.AutofitTextView;

public class ReferralPromoActivity extends BaseActivity {

    @BindView(R.id.ivReferalActivity)
    ImageView ivReferalActivity;
    @BindView(R.id.tvPrice)
    FontTextView tvPrice;
    @BindView(R.id.tvPromoValue)
    FontTextView tvPromoValue;
    @BindView(R.id.tvAmountCurrency)
    FontTextView tvAmountCurrency;
    @BindView(R.id.tvMsg)
    AutofitTextView tvMsg;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    @BindView(R.id.ivSms)
    ImageView ivSms;
    @BindView(R.id.ivWhatsApp)
    ImageView ivWhatsApp;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;

    /**
     * Set to this in onCreate and passed as the Context by the listeners and helpers, so none of
     * them may run before onCreate.
     */
    private ReferralPromoActivity activity;
    /**
     * Stays null when the user's promo code is blank; getShareMessage then substitutes an empty
     * string.
     */
    private String promoCode;
    private String promoPrice;
    /**
     * One listener serves all four share icons and dispatches on the view id; a view with any
     * other id falls through the switch and does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivFacebook:
                    shareOnFacebook();
                    break;
                case R.id.ivSms:
                    AppUtils.shareViaSms(activity, getShareMessage());
                    break;
                case R.id.ivWhatsApp:
                    AppUtils.shareViaWhatsApp(activity, getShareMessage());
                    break;
                case R.id.ivTwitter:
                    // The intent is restricted to the Twitter app's package. If that app is not
                    // installed, startActivity throws ActivityNotFoundException and a toast is
                    // shown instead of a crash.
                    Intent twitterIntent = new Intent(android.content.Intent.ACTION_SEND);
                    twitterIntent.setType("text/plain");
                    twitterIntent.setPackage("com.twitter.android");
                    twitterIntent.putExtra(Intent.EXTRA_TEXT, getShareMessage());
                    try {
                        startActivity(twitterIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        AppUtils.showShortToast(activity, getString(R.string.application_not_found));
                    }
                    break;
            }
        }
    };
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            copyPromoCode();
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run.
            return false;
        }
    };

    private void copyPromoCode() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the whole share message under the label "promo", not just the bare code.
        ClipData clip = ClipData.newPlainText("promo", getShareMessage());
        clipboard.setPrimaryClip(clip);
        AppUtils.showShortToast(activity, getString(R.string.promo_code_copied));
    }

    private String getShareMessage() {
        // Replaces every "-R-" in the social message template. For example, "Use -R- to ride" with
        // code ABC1 becomes "Use ABC1 to ride"; with a null code it becomes "Use  to ride".
        return AppPrefs.getSettings().getSettings().getSocial_msg().replace("-R-", promoCode == null ? "" : promoCode);
    }

    private void bindPromoData() {
        User user = AppPrefs.getUser();
        // isNotBlank rejects null, empty and whitespace-only codes; in those cases tvPromoValue
        // keeps its layout text and promoCode stays null.
        if (org.apache.commons.lang.StringUtils.isNotBlank(user.getPromo_code())) {
            promoCode = user.getPromo_code();
            tvPromoValue.setText(promoCode);
        }
        // The price, the currency symbol and the referral message are set together and only when
        // the price is not blank; otherwise all three views keep their layout text.
        if (org.apache.commons.lang.StringUtils.isNotBlank(AppPrefs.getSettings().getSettings().getPromo_price())) {
            promoPrice = AppPrefs.getSettings().getSettings().getPromo_price();
            tvPrice.setText(promoPrice);
            tvAmountCurrency.setText(AppPrefs.getCurrencySymbol());
            tvMsg.setText(AppPrefs.getSettings().getSettings().getReferral_msg());
        }
        // Both drawables are tinted with the accent colour, matching the toolbar line set in
        // onCreate.
        ivReferalActivity.setImageDrawable(AppUtils.tintDrawableAccent(activity, R.drawable.png_promo_email_sent));
        tvPromoValue.setBackground(AppUtils.tintDrawableAccent(activity, R.drawable.rounded_rectangle_2_copy));
    }

    private void setClickListeners() {
        tvPromoValue.setOnLongClickListener(longClickListener);
        ivFacebook.setOnClickListener(clickListener);
        ivSms.setOnClickListener(clickListener);
        ivWhatsApp.setOnClickListener(clickListener);
        ivTwitter.setOnClickListener(clickListener);
    }

    private void shareOnFacebook() {
        // Link content is shared only if the Facebook dialog can show it; otherwise the tap does
        // nothing and gives no feedback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent.Builder shareContent = new ShareLinkContent.Builder();
            shareContent.setQuote(getShareMessage());
            // The link points at this app's store page, built from the running package name.
            shareContent.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));

            ShareLinkContent shareLinkContent = shareContent.build();
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promo_fragment_layout);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // This must come after setContentView, because it looks up views in the inflated layout;
        // before it, every @BindView field is null.
        ButterKnife.bind(this);

        activity = this;

        setToolbarTitle(getString(R.string.promoscreen_title));

        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());

        // bindPromoData and setClickListeners both depend on the bound views and on activity, so
        // they must run last.
        bindPromoData();
        setClickListeners();
    }
}
