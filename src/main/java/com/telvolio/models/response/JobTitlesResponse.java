/*
 * Extends CommonResponse with a list of JobsTitleData entries, which stays null until it is set.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.JobsTitleData;

import java.util.ArrayList;

public class JobTitlesResponse extends CommonResponse {

    private ArrayList<JobsTitleData> data;

    public ArrayList<JobsTitleData> getData() {
        return data;
    }

    public void setData(ArrayList<JobsTitleData> data) {
        this.data = data;
    }
}
