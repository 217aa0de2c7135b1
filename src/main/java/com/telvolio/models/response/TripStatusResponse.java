/*
 * Adds count, status, a TripDetails object and a tcs string to CommonResponse's fields. Each is
 * kept exactly as Gson sets it, apart from how isTcs reads tcs.
 */
package com.telvolio.models.response;

import org.apache.commons.lang.StringUtils;

public class TripStatusResponse extends CommonResponse {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private String status;
    public TripDetails data;

    public TripDetails getData() {
        return data;
    }

    public void setData(TripDetails data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public String isTcs() {
        // A null, empty or whitespace-only tcs reads as "true", and any other text is returned
        // unchanged, still as a String.
        return StringUtils.isBlank(tcs) ? "true" : tcs;
    }
    public void setTcs(String tcs) {
        this.tcs = tcs;
    }

    private String tcs;

}
