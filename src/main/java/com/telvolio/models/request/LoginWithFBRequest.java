/*
 * Builds a login request that carries a "fb_uid" key; it is filled through setters and turned into
 * JSON by Gson. Every field has @SerializedName, so each key comes from its annotation, not its
 * Java name; for example facebookUserId is written as "fb_uid" and userType as "u_type". All
 * values are Strings, including the coordinates and the pin code, and none is checked here.
 */
package com.telvolio.models.request;

import com.google.gson.annotations.SerializedName;

public class LoginWithFBRequest {
    @SerializedName("app_version")
    private String appVersion;
    /**
     * The key here is "devicetype" with no underscore, and the registration id below is "regid",
     * while RegisterWithFbRequest writes "device_type" and "reg_id"; the two classes do not share
     * keys for these values.
     */
    @SerializedName("devicetype")
    private String deviceType;
    @SerializedName("fb_uid")
    private String facebookUserId;
    @SerializedName("lat")
    private String latitude;
    @SerializedName("lng")
    private String longitude;
    @SerializedName("phone")
    private String phone;
    @SerializedName("pin_code")
    private String pinCode;
    @SerializedName("regid")
    private String regId;
    /**
     * The key is "u_type", while RegisterWithFbRequest writes "uType" for its userType field.
     */
    @SerializedName("u_type")
    private String userType;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFacebookUserId() {
        return facebookUserId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getRegId() {
        return regId;
    }

    public String getUserType() {
        return userType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFacebookUserId(String facebookUserId) {
        this.facebookUserId = facebookUserId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
