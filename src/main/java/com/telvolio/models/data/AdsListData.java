/*
 * Holds one ad entry: link, price, title, details, image, contact number, an id and an optional
 * drop-off location. Latitude and longitude are kept as strings and parsed on each read. The
 * selected flag is an ordinary boolean changed through setSelected. Every getter except the
 * coordinate ones returns its field unchanged.
 */
package com.telvolio.models.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

public class AdsListData {
    private String link;
    private String price;
    /**
     * Gson fills this field from the JSON key "address".
     */
    @SerializedName("address")
    private String dropOffAddress;
    private String number;
    private String details;
    private String title;
    private String lng;
    private String lat;
    private String image;
    private boolean selected;
    private String _id;

    public String getDetails() {
        return details;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns 0 when StringUtils.isNotBlank rejects lat. Otherwise it parses, and non-numeric text throws
     * NumberFormatException.
     */
    public double getLat() {
        return StringUtils.isNotBlank(lat) ? Double.parseDouble(lat) : 0;
    }

    /**
     * Parses both strings with no blank check, unlike getLat and getLng. A null coordinate throws
     * NullPointerException, and blank or non-numeric text throws NumberFormatException, so both
     * must hold numbers before this is called.
     */
    public LatLng getLatLng() {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    public String getLink() {
        return link;
    }

    public double getLng() {
        return StringUtils.isNotBlank(lng) ? Double.parseDouble(lng) : 0;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String get_id() {
        return _id;
    }

    /**
     * True only when the address is not blank and both coordinates are non-zero. A coordinate of
     * exactly 0, such as "0.0", counts as missing and gives false, while non-numeric text throws
     * instead of returning false.
     */
    public boolean hasDropOff() {
        return StringUtils.isNotBlank(getDropOffAddress()) && getLat() != 0 && getLng() != 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
