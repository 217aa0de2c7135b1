/*
 * Top-up reply: the CommonResponse fields plus a numeric total, which defaults to 0.0 when absent,
 * and an id string.
 */
package com.telvolio.models.data;

import com.telvolio.models.response.CommonResponse;

public class TopUpData extends CommonResponse {
    private double total;
    private String _id;

    public double getTotal() {
        return total;
    }

    public String get_id() {
        return _id;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
