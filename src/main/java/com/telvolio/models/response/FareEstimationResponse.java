/*
 * Extends CommonResponse with a nested pair of fare bounds, a lower and an upper limit, both held
 * as unparsed strings.
 */
package com.telvolio.models.response;

import com.google.gson.annotations.SerializedName;

public class FareEstimationResponse extends CommonResponse {
    private FareEstimationData data;

    public FareEstimationData getData() {
        return data;
    }

    public void setData(FareEstimationData data) {
        this.data = data;
    }

    public class FareEstimationData {
        /**
         * Gson maps the JSON key "est" to lowerLimit and "uLmt" to upperLimit; the field names
         * play no part in which keys are read, and no check ensures the lower value is below the
         * upper.
         */
        @SerializedName("est")
        private String lowerLimit;
        @SerializedName("uLmt")
        private String upperLimit;

        public String getLowerLimit() {
            return lowerLimit;
        }

        public String getUpperLimit() {
            return upperLimit;
        }

        public void setLowerLimit(String lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public void setUpperLimit(String upperLimit) {
            this.upperLimit = upperLimit;
        }
    }
}
