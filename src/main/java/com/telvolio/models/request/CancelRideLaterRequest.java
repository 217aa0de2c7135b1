/*
 * Holds the three keys of a cancel-ride-later call; each field is bound by @SerializedName, so
 * Gson writes and reads trip_id under the key "tId".
 */
package com.telvolio.models.request;

import com.google.gson.annotations.SerializedName;

public class CancelRideLaterRequest {
    @SerializedName("_id")
    private String _id;
    @SerializedName("token_id")
    private String token_id;
    /**
     * The JSON key differs from the Java name here, so renaming the field leaves the JSON
     * unchanged, but editing the annotation changes the key that is sent.
     */
    @SerializedName("tId")
    private String trip_id;

    public String getToken_id() {
        return token_id;
    }

    public String getTrip_id() {
        return trip_id;
    }

    public String get_id() {
        return _id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
