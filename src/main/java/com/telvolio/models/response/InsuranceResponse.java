/*
 * Extends CommonResponse with a list of InsuranceData entries; the list stays null unless it is
 * set.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.InsuranceData;

import java.util.ArrayList;

public class InsuranceResponse extends CommonResponse {

    private ArrayList<InsuranceData> data;

    public ArrayList<InsuranceData> getData() {
        return data;
    }

    public void setData(ArrayList<InsuranceData> data) {
        this.data = data;
    }
}
