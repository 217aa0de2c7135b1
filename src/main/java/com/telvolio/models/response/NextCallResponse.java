package com.telvolio.models.response;

/**
 * Reply to next-call-2: the trip that was opened and the driver it went to.
 */
public class NextCallResponse extends CommonResponse {

    private Trip trip;
    private String driver_id;
    private String driver_name;

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public Trip getTrip() {
        return trip;
    }
}
