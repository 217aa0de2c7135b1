/*
 * Pairs a type string with a trip-status payload held in data, without CommonResponse's fields.
 */
package com.telvolio.models.response;

public class TripStatusFCM {
    private TripStatusResponse data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TripStatusResponse getData() {
        return data;
    }

    public void setData(TripStatusResponse data) {
        this.data = data;
    }

    private String type;

}
