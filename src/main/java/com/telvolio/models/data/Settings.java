/*
 * Gson target for the server settings block, exposing each value through a getter. Some getters
 * pass a possibly null field straight through, some substitute a default for blank input, and
 * others compute a result, such as a currency suffix or a yes/no check. Several fields are renamed
 * through annotations, so the JSON key and the Java name differ. A few fields are declared between
 * the methods but map the same way as the rest.
 */
package com.telvolio.models.data;

import com.telvolio.PassengerApp;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

/**
 * Server app settings. Some getters replace a value StringUtils.isNotBlank rejects with a fixed default,
 * while most return the raw field, which may be null.
 */
public class Settings {


    private String app_currency;
    /**
     * JSON key is passenger_app_version, not app_version.
     */
    @SerializedName("passenger_app_version")
    private String app_version;
    @SerializedName("isMaskingEnable")
    private String isMaskingEnable;
    private String isCashEnable;
    private String cloudinary_sec_key;
    private String card_missing_msg;
    @SerializedName("cancel_time")
    private String cancel_time;
    /**
     * privacy reads "privacy_link_p" and terms reads "terms_p"; only getTerms supplies a default.
     */
    @SerializedName("privacy_link_p")
    private String privacy;
    private String cloudinary_apikey;
    @SerializedName("licenceExpDays")
    private String licenceExpDays;
    private String app_date_format;
    private String app_language;
    private String app_distance_unit;
    private String cloudinary_name;
    private String customer_support_email;
    @SerializedName("app_update_url_p")
    private String appUpdateUrl;
    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("terms_p")
    private String terms;
    @SerializedName("isScheduleEnable")
    private String isScheduleEnable;
    private String customer_support_p;
    /**
     * promo_price is filled from "referral_amount", not from a key with its own name.
     */
    @SerializedName("referral_amount")
    private String promo_price;
    private String referral_msg;
    @SerializedName("stripe_env")
    private String stripe_env;
    private String call_center_number;
    private String social_msg;
    @SerializedName("stripe_test_pubKey")
    private String stripeTestPubKey;

    @SerializedName("app_color_primary_p")
    private String primaryColor;
    @SerializedName("app_color_secondary_p")
    private String secondaryColor;

    @SerializedName("menu_bg_img_p")
    private String menuBackground;

    @SerializedName("tracking_url")
    private String trackingUrl;

    /**
     * Raw text of the tracking switch; read it through isTrackEnable(), which turns it into a
     * boolean.
     */
    @SerializedName("is_track_enable")
    private String isTrackEnable;

    /**
     * When the server sends no usable URL, builds a store listing address from the running package
     * name. This calls PassengerApp.getAppContext(), so the app context must already be set
     * whenever the default path runs.
     */
    public String getAppUpdateUrl() {
        return StringUtils.isNotBlank(appUpdateUrl) ? appUpdateUrl : ("http://play.google.com/store/apps/details?id=" + PassengerApp.getAppContext().getPackageName());
    }

    /**
     * Appends one space, so a currency of "USD" reads back as "USD ".
     */
    public String getApp_currency() {
        return app_currency + " ";
    }

    public String getApp_date_format() {
        return app_date_format;
    }

    public String getApp_distance_unit() {
        return app_distance_unit;
    }

    public String getApp_language() {
        return app_language;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getCall_center_number() {
        return call_center_number;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getCard_missing_msg() {
        return card_missing_msg;
    }

    /**
     * The getter and setter drop the "is" prefix, but the field and its JSON key keep the name
     * isCashEnable.
     */
    public String getCashEnable() {
        return isCashEnable;
    }

    public String getCloudinary_apikey() {
        return cloudinary_apikey;
    }

    public String getCloudinary_name() {
        return cloudinary_name;
    }

    public String getCloudinary_sec_key() {
        return cloudinary_sec_key;
    }

    public String getCloudinary_url() {
        return cloudinary_url;
    }

    /**
     * Declared after its getter; Gson maps it by its own name, cloudinary_url, the same as
     * service_list_version further down.
     */
    private String cloudinary_url;

    public String getCustomer_support_email() {
        // Returns a fixed fallback address when the server value is null, empty or whitespace.
        return StringUtils.isNotBlank(customer_support_email) ? customer_support_email : "support@test.com";
    }

    public String getCustomer_support_p() {
        return customer_support_p;
    }

    public String getIsMaskingEnable() {
        return isMaskingEnable;
    }

    public String getIsScheduleEnable() {
        return isScheduleEnable;
    }

    public String getLicenceExpDays() {
        return licenceExpDays;
    }

    public String getMenuBackground() {
        return menuBackground;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPrimaryColor() {
        // A blank primaryColor falls back to a fixed hex colour string; a non-blank value is
        // returned as sent, with no format check.
        return StringUtils.isNotBlank(primaryColor) ? primaryColor : "#00a6ff";
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getPromo_price() {
        // A blank referral amount reads as "0", so a later numeric parse yields zero instead of
        // failing on null.
        return StringUtils.isNotBlank(promo_price) ? promo_price : "0";
    }

    public String getReferral_msg() {
        return referral_msg;
    }

    public String getSecondaryColor() {
        return "#3232ca";
    }

    public String getService_list_version() {
        return service_list_version;
    }

    private String service_list_version;

    public String getSocial_msg() {
        return social_msg;
    }

    public String getStripeLivePubKey() {
        return stripeLivePubKey;
    }

    public String getStripeTestPubKey() {
        return stripeTestPubKey;
    }

    public String getStripe_env() {
        return stripe_env;
    }

    public String getTerms() {
        // A blank terms value falls back to a fixed web address.
        return StringUtils.isNotBlank(terms) ? terms : "http://www.google.com";
    }

    public String getTrackingUrl() {
        // A blank trackingUrl falls back to a fixed address; any other value is returned
        // unchanged.
        return StringUtils.isNotBlank(trackingUrl) ? trackingUrl : "https://tracking.example:4201/tracking/";
    }

    public boolean isTrackEnable() {
        // True only for "yes" in any letter case. Any other value, including one StringUtils.isNotBlank
        // rejects, gives false.
        return StringUtils.isNotBlank(isTrackEnable) && "yes".equalsIgnoreCase(isTrackEnable);
    }

    /**
     * Declared after the getters and filled from the key stripe_live_pubKey; like
     * stripe_test_pubKey and stripe_env, its getter returns it raw.
     */
    @SerializedName("stripe_live_pubKey")
    private String stripeLivePubKey;

    public void setAppUpdateUrl(String appUpdateUrl) {
        this.appUpdateUrl = appUpdateUrl;
    }

    public void setApp_currency(String app_currency) {
        this.app_currency = app_currency;
    }

    public void setApp_date_format(String app_date_format) {
        this.app_date_format = app_date_format;
    }

    public void setApp_language(String app_language) {
        this.app_language = app_language;
    }

    public void setCard_missing_msg(String card_missing_msg) {
        this.card_missing_msg = card_missing_msg;
    }

    public void setCashEnable(String cashEnable) {
        isCashEnable = cashEnable;
    }

    public void setCloudinary_apikey(String cloudinary_apikey) {
        this.cloudinary_apikey = cloudinary_apikey;
    }

    public void setCloudinary_name(String cloudinary_name) {
        this.cloudinary_name = cloudinary_name;
    }

    public void setCloudinary_sec_key(String cloudinary_sec_key) {
        this.cloudinary_sec_key = cloudinary_sec_key;
    }

    public void setCloudinary_url(String cloudinary_url) {
        this.cloudinary_url = cloudinary_url;
    }

    public void setCustomer_support_email(String customer_support_email) {
        this.customer_support_email = customer_support_email;
    }

    public void setCustomer_support_p(String customer_support_p) {
        this.customer_support_p = customer_support_p;
    }

    public void setIsMaskingEnable(String isMaskingEnable) {
        this.isMaskingEnable = isMaskingEnable;
    }

    public void setIsScheduleEnable(String isScheduleEnable) {
        this.isScheduleEnable = isScheduleEnable;
    }

    public void setIsTrackEnable(String isTrackEnable) {
        this.isTrackEnable = isTrackEnable;
    }

    public void setLicenceExpDays(String licenceExpDays) {
        this.licenceExpDays = licenceExpDays;
    }

    public void setMenuBackground(String menuBackground) {
        this.menuBackground = menuBackground;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setPromo_price(String promo_price) {
        this.promo_price = promo_price;
    }

    public void setReferral_msg(String referral_msg) {
        this.referral_msg = referral_msg;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSocial_msg(String social_msg) {
        this.social_msg = social_msg;
    }

    public void setStripeLivePubKey(String stripeLivePubKey) {
        this.stripeLivePubKey = stripeLivePubKey;
    }

    public void setStripeTestPubKey(String stripeTestPubKey) {
        this.stripeTestPubKey = stripeTestPubKey;
    }

    public void setStripe_env(String stripe_env) {
        this.stripe_env = stripe_env;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

}
