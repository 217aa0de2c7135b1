/*
 * Builds a registration payload with nineteen fields, each renamed by @SerializedName, so the JSON
 * keys are the annotation values: Ccode becomes "c_code", imageLink becomes "pImg", pushType
 * becomes "puType" and userType becomes "uType". Every field is a String except agree, which is a
 * boolean. The facebookUserId field has only a setter, but Gson reads fields directly, so it is
 * still written as "fb_uid".
 */
package com.telvolio.models.request;

import com.google.gson.annotations.SerializedName;

public class RegisterWithFbRequest {
    /**
     * The field starts with a capital letter; getCcode and setCcode still reach it, and setCcode
     * assigns it without this because the parameter name ccode differs in case.
     */
    @SerializedName("c_code")
    private String Ccode;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("address")
    private String address;
    /**
     * A primitive boolean defaults to false, so a request built without setAgree goes out with
     * "agree": false rather than leaving the key out.
     */
    @SerializedName("agree")
    private boolean agree;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("email")
    private String email;
    /**
     * The appVersion and appVersionCode values are separate keys, both Strings, and each is set on
     * its own.
     */
    @SerializedName("app_version_code")
    private String appVersionCode;
    @SerializedName("fname")
    private String firstName;
    @SerializedName("fb_uid")
    private String facebookUserId;
    @SerializedName("pImg")
    private String imageLink;
    @SerializedName("lname")
    private String lastName;
    /**
     * The coordinates are Strings sent as given, with no parsing; their keys match the field
     * names.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    @SerializedName("phone")
    private String phone;
    @SerializedName("pin_code")
    private String pinCode;
    @SerializedName("puType")
    private String pushType;
    @SerializedName("reff_code")
    private String referalCode;
    /**
     * The key "reg_id" differs from LoginWithFBRequest's "regid", and "uType" below differs from
     * "u_type" there.
     */
    @SerializedName("reg_id")
    private String regId;
    @SerializedName("uType")
    private String userType;


    public String getAddress() {
        return address;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getCcode() {
        return Ccode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPushType() {
        return pushType;
    }

    public String getReferalCode() {
        return referalCode;
    }

    public String getRegId() {
        return regId;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setCcode(String ccode) {
        Ccode = ccode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookUserId(String facebookUserId) { this.facebookUserId = facebookUserId; }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
