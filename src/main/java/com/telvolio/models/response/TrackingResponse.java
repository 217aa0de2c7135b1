/*
 * Extends CommonResponse with a single TrackingData payload exposed through plain accessors.
 */
package com.telvolio.models.response;

public class TrackingResponse extends CommonResponse{

    private TrackingData data;

    public TrackingData getData() {
        return data;
    }

    public void setData(TrackingData data) {
        this.data = data;
    }
}
