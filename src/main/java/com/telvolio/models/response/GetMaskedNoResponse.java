package com.telvolio.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Extends CommonResponse with a nested record of a masked number and a busy flag, each reached
 * through plain accessors.
 */
public class GetMaskedNoResponse extends CommonResponse {

    private MaskedNoData data;

    public MaskedNoData getData() {
        return data;
    }

    public void setData(MaskedNoData data) {
        this.data = data;
    }

    public class MaskedNoData {
        private boolean busy;
        /**
         * Gson reads the masked number from the JSON key "num"; an absent busy key leaves the flag
         * at its default false.
         */
        @SerializedName("num")
        private String maskedNo;

        public String getMaskedNo() {
            return maskedNo;
        }

        public boolean isBusy() {
            return busy;
        }

        public void setBusy(boolean busy) {
            this.busy = busy;
        }

        public void setMaskedNo(String maskedNo) {
            this.maskedNo = maskedNo;
        }
    }
}
