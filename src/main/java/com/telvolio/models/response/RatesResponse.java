/*
 * Extends CommonResponse with a list of RatesData entries and a separate list of description
 * strings; the two lists are independent, and nothing here links an entry to a line of text.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.RatesData;

import java.util.ArrayList;

public class RatesResponse extends CommonResponse {

    private ArrayList<RatesData> data;
    private ArrayList<String> description;

    public ArrayList<RatesData> getData() {
        return data;
    }

    public ArrayList<String> getDescription() {
        return description;
    }

    public void setData(ArrayList<RatesData> data) {
        this.data = data;
    }

    public void setDescription(ArrayList<String> description) {
        this.description = description;
    }
}
