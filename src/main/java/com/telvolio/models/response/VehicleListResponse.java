/*
 * Carries a latitude, a longitude and a list of vehicle entries alongside CommonResponse's fields.
 * The coordinates are primitives, so a missing key reads as 0.0, while a missing list stays null.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.VehicleListData;

import java.util.ArrayList;

public class VehicleListResponse extends CommonResponse {

    private double lat;
    private double lng;
    private ArrayList<VehicleListData> data;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public ArrayList<VehicleListData> getData() {
        return data;
    }

    public void setData(ArrayList<VehicleListData> data) {
        this.data = data;
    }
}
