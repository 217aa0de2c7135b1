/*
 * Common reply fields plus the list of cities from "data"; the list is null when the key is
 * missing.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.CitiesData;

import java.util.ArrayList;

public class GetCitiesResponse extends CommonResponse {

    private ArrayList<CitiesData> data;

    public ArrayList<CitiesData> getData() {
        return data;
    }
}
