/*
 * Adds job posting fields on top of CommonFormRequest's shared fields. Two fields are renamed in
 * the JSON: expiryDate is written as "expired_at" and expiryDays as "expiry", while the rest use
 * their field names. Every value, the coordinates included, is a String, so any format rules fall
 * to whoever calls the setters.
 */
package com.telvolio.models.request;

import com.google.gson.annotations.SerializedName;

public class JobPostRequest extends CommonFormRequest{
    private String address;
    private String details;
    /**
     * The JSON key differs from the Java name, so code that reads the raw JSON must look for
     * "expired_at" and "expiry", not expiryDate and expiryDays.
     */
    @SerializedName("expired_at")
    private String expiryDate;
    @SerializedName("expiry")
    private String expiryDays;
    /**
     * The lat and lng values are Strings and are neither checked nor parsed here, so a malformed
     * coordinate passes through unchanged.
     */
    private String lat;
    private String lng;
    private String location;
    private String officeName;
    private String title;
    private String title_id;

    public String getAddress() {
        return address;
    }

    public String getDetails() {
        return details;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getExpiryDays() {
        return expiryDays;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_id() {
        return title_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryDays(String expiryDays) {
        this.expiryDays = expiryDays;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }
}
