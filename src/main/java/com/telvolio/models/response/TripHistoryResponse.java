package com.telvolio.models.response;

import com.telvolio.models.data.TripHistoryData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of past trips; pages is the page count, under "total" as in the wallet history.
 */
public class TripHistoryResponse extends CommonResponse {

    private ArrayList<TripHistoryData> data;
    @SerializedName("total")
    private int pages;

    public ArrayList<TripHistoryData> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }
}
