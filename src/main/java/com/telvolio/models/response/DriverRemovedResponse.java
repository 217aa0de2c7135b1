/*
 * Extends CommonResponse with a Driver record and a separate lat and lng pair, both strings, kept
 * beside it rather than inside it.
 */
package com.telvolio.models.response;

public class DriverRemovedResponse extends CommonResponse {

    private Driver data;
    private String lat;
    private String lng;

    public Driver getData() {
        return data;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setData(Driver data) {
        this.data = data;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
