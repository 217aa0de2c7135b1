package com.telvolio.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * The car's position on a trip: the trip it belongs to, its coordinates, heading and ETA in minutes.
 */
public class TrackingData {

    @SerializedName("trip_id")
    private String tripId;
    private double lat;
    private double lng;
    private String angle;
    private String eta;

    public String getAngle() {
        return angle;
    }

    public String getEta() {
        return eta;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getTripId() {
        return tripId;
    }
}
