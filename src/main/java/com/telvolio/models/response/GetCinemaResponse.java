/*
 * Extends CommonResponse with one CitiesData city and a list of CinemaData entries; both are
 * returned exactly as stored, with no copying or null handling.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.CinemaData;
import com.telvolio.models.data.CitiesData;

import java.util.ArrayList;

public class GetCinemaResponse extends CommonResponse {

    private CitiesData city;

    private ArrayList<CinemaData> data;

    public CitiesData getCity() {
        return city;
    }

    public ArrayList<CinemaData> getData() {
        return data;
    }

    public void setCity(CitiesData city) {
        this.city = city;
    }

    public void setData(ArrayList<CinemaData> data) {
        this.data = data;
    }
}
