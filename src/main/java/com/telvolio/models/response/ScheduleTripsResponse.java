/*
 * Extends CommonResponse with a list of ScheduleTripsData entries.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.ScheduleTripsData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleTripsResponse extends CommonResponse {

    /**
     * The annotation names the same key as the field, and the null initializer matches Java's
     * default, so the list stays null when it is never set.
     */
    @SerializedName("data")

    private ArrayList<ScheduleTripsData> data = null;

    public ArrayList<ScheduleTripsData> getData() {
        return data;
    }

    public void setData(ArrayList<ScheduleTripsData> data) {
        this.data = data;
    }
}
