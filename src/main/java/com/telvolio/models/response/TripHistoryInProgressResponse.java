/*
 * Adds a list of TripHistoryInProgressData, read from the JSON key data, to CommonResponse's
 * fields. The list is null when that key is absent.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.TripHistoryInProgressData;

import java.util.ArrayList;

public class TripHistoryInProgressResponse extends CommonResponse {
    public ArrayList<TripHistoryInProgressData> getData() {
      return data;
    }

    public void setData(ArrayList<TripHistoryInProgressData> data) {
      this.data = data;
    }

    private ArrayList<TripHistoryInProgressData>data;

}
