/*
 * Builds a request to schedule a ride: the pickup and end points, each as an address plus latitude
 * and longitude, a scheduled date, a service type, and _id with token_id. Every field is a String
 * renamed by @SerializedName to a short key, so pickup_lat is written as "pLat" and schedule_date
 * as "scDate". Nothing is checked or converted here, so the date and coordinates go out in
 * whatever form the caller set. RideLaterUpdateRequest repeats these keys and adds "tId".
 */
package com.telvolio.models.request;

import com.google.gson.annotations.SerializedName;

public class RideLaterRequest {
    @SerializedName("from")
    private String from_device;

    @SerializedName("eAddr")
    private String end_address;

    /**
     * The end coordinates are two separate String keys, "eLat" and "eLng", so setting only one
     * leaves the other null, which Gson leaves out by default.
     */
    @SerializedName("eLat")
    private String end_lat;

    @SerializedName("eLng")
    private String end_lng;

    @SerializedName("pAddr")
    private String pickup_address;

    @SerializedName("pLat")
    private String pickup_lat;

    @SerializedName("pLng")
    private String pickup_lng;

    /**
     * The scheduled date is a String, so its format is set wholly by the caller; this class does
     * no parsing.
     */
    @SerializedName("scDate")
    private String schedule_date;

    @SerializedName("vType")
    private String service_type;

    @SerializedName("_id")
    private String _id;

    @SerializedName("token_id")
    private String token_id;

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public String getFrom_device() {
        return from_device;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public String getPickup_lat() {
        return pickup_lat;
    }

    public String getPickup_lng() {
        return pickup_lng;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public String getService_type() {
        return service_type;
    }

    public String getToken_id() {
        return token_id;
    }

    public String get_id() {
        return _id;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_lat(String end_lat) {
        this.end_lat = end_lat;
    }

    public void setEnd_lng(String end_lng) {
        this.end_lng = end_lng;
    }

    public void setFrom_device(String from_device) {
        this.from_device = from_device;
    }

    public void setPickup_address(String pickup_address) {
        this.pickup_address = pickup_address;
    }

    public void setPickup_lat(String pickup_lat) {
        this.pickup_lat = pickup_lat;
    }

    public void setPickup_lng(String pickup_lng) {
        this.pickup_lng = pickup_lng;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
