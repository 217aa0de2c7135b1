/*
 * Extends CommonResponse with a single PromoData payload in its data field, exposed through plain
 * accessors.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.PromoData;

public class GetPromoResponse extends CommonResponse{

    private PromoData data;

    public PromoData getData() {
        return data;
    }

    public void setData(PromoData data) {
        this.data = data;
    }
}
