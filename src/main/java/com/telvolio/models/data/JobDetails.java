/*
 * Gson model of one job listing: its title as name, details, id, a nested Title_id object, phone,
 * location address, coordinates as strings, an image field, office_home and a selection flag. Its
 * drop-off logic matches AdsListData: getLat and getLng turn blank coordinates into 0, and
 * hasDropOff treats 0 as missing.
 */
package com.telvolio.models.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

public class JobDetails {
    /**
     * The JSON "title" fills name. The nested title_id object carries its own title and text
     * fields.
     */
    @SerializedName("title")
    private String name;
    private String details;
    private String _id;
    private String lng;
    private String lat;
    private Title_id title_id;

    public String getDetails() {
        return details;
    }

    /**
     * Returns 0 when StringUtils.isNotBlank rejects lat, so hasDropOff treats a missing coordinate like 0.
     */
    public double getLat() {
        return StringUtils.isNotBlank(lat) ? Double.parseDouble(lat) : 0;
    }

    /**
     * Parses both strings directly, so null coordinates throw NullPointerException and blank or
     * non-numeric text throws NumberFormatException. Both must hold numbers before this is called.
     */
    public LatLng getLatLng() {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    public double getLng() {
        return StringUtils.isNotBlank(lng) ? Double.parseDouble(lng) : 0;
    }

    public String getName() {
        return name;
    }

    public Title_id getTitle_id() {
        return title_id;
    }

    public String get_id() {
        return _id;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle_id(Title_id title_id) {
        this.title_id = title_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * A non-static inner class, so creating one directly in code needs an enclosing JobDetails
     * instance. Its three fields match the keys JobsTitleData reads.
     */
    public class Title_id {
        private String text;
        private String title;
        private String _id;

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String get_id() {
            return _id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    /**
     * The JSON key "phone" fills contactNumber, and "location" below fills dropOffAddress.
     */
    @SerializedName("phone")
    private String contactNumber;
    @SerializedName("location")
    private String dropOffAddress;

    private boolean selected;


    public String getContactNumber() {
        return contactNumber;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    /**
     * True only when the location text is not blank and both parsed coordinates are non-zero. Lat
     * "0" or a blank lng gives false, and non-numeric text throws NumberFormatException.
     */
    public boolean hasDropOff() {
        return StringUtils.isNotBlank(getDropOffAddress()) && getLat() != 0 && getLng() != 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setUrduImage(String urduImage) {
        this.urduImage = urduImage;

    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public String getUrduImage() {
        return urduImage;
    }

    /**
     * Declared after the methods that use it, which Java allows inside method bodies. Gson reads
     * it from the key "urduImage".
     */
    private String urduImage;

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getOffice_home() {
        return office_home;
    }

    public void setOffice_home(String office_home) {
        this.office_home = office_home;
    }

    /**
     * Read from the JSON key "office_home"; this class does no checks on it.
     */
    private String office_home;
}
