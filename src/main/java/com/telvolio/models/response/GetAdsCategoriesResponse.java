/*
 * Extends CommonResponse with a list of AdsCategory items and one WhatsApp number string sent
 * alongside them, each with plain accessors.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.AdsCategory;

import java.util.ArrayList;

public class GetAdsCategoriesResponse extends CommonResponse{
    private String ads_whatsapp_number;

    /**
     * Stays null unless set; no empty list is created here, so callers must check before
     * iterating.
     */
    private ArrayList<AdsCategory> data;

    public String getAds_whatsapp_number ()
    {
        return ads_whatsapp_number;
    }

    public void setAds_whatsapp_number (String ads_whatsapp_number)
    {
        this.ads_whatsapp_number = ads_whatsapp_number;
    }

    public ArrayList<AdsCategory> getData() {
        return data;
    }

    public void setData(ArrayList<AdsCategory> data) {
        this.data = data;
    }
}
