/*
 * Extends CommonResponse with a diffRegion flag, a list of Drivers and an est_time string.
 */
package com.telvolio.models.response;

import java.util.ArrayList;

public class NearByDriversResponse extends CommonResponse {

    private boolean diffRegion;

    public boolean isDiffRegion() {
        return diffRegion;
    }

    public void setDiffRegion(boolean diffRegion) {
        this.diffRegion = diffRegion;
    }

    /**
     * drivers and est_time have getters but no setters, so they can change only by assigning the
     * fields directly.
     */
    public ArrayList<Drivers> getDrivers() {
        return drivers;
    }

    public String getEst_time() {
        return est_time;
    }

    private ArrayList<Drivers> drivers;
    private String est_time;

}
