/*
 * Gson model of one trip in the history reply, with nested driver and invoice records. It is
 * read-only: deserialization fills the fields, getters expose them, and showCancelFee is the only
 * derived value.
 */
package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

import java.io.Serializable;

/**
 * One past trip. Serializable, as the history list hands it to the detail screens in an Intent.
 */
public class TripHistoryData implements Serializable {

    /**
     * SerializedName maps a snake_case JSON key to a camelCase field. Fields without it, such as
     * trip_type, must keep the JSON key as their name.
     */
    @SerializedName("trip_no")
    private String tripNo;
    private String status;
    private String trip_type;
    private String payment_type;
    @SerializedName("start_address")
    private String startAddress;
    @SerializedName("end_address")
    private String endAddress;
    @SerializedName("accept_time")
    private String acceptTime;
    @SerializedName("finish_time")
    private String finishTime;
    @SerializedName("cancel_time")
    private String cancelTime;
    private String cancel_by;
    private String cancel_fee;
    /**
     * The reply's "driver_id" key carries a nested object rather than a bare id, so it is read
     * into Driver.
     */
    @SerializedName("driver_id")
    private Driver driver;
    private Invoice invoice;

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCancel_by() {
        return cancel_by;
    }

    public String getCancel_fee() {
        return cancel_fee;
    }

    public Driver getDriver() {
        return driver;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStatus() {
        return status;
    }

    public String getTripNo() {
        return tripNo;
    }

    public String getTrip_type() {
        return trip_type;
    }

    /**
     * A cancelled trip shows its fee whenever the reply carries one.
     */
    public boolean showCancelFee() {
        // isNotBlank is false for null, "" and whitespace only, so a fee of "   " is hidden while
        // "0" is still shown.
        return StringUtils.isNotBlank(cancel_fee);
    }

    /**
     * Must also be Serializable because it travels inside a serialized TripHistoryData. A nested
     * type that is not Serializable would make serialization fail at runtime.
     */
    public static class Driver implements Serializable {
        private String name;
        private String pImg;

        public String getName() {
            return name;
        }

        public String getpImg() {
            return pImg;
        }
    }

    /**
     * Amounts and quantities stay as strings, exactly as the reply sends them, so any arithmetic
     * needs parsing by the caller.
     */
    public static class Invoice implements Serializable {
        @SerializedName("base_fare")
        private String baseFare;
        private String km;
        private String minutes;
        @SerializedName("price_per_km")
        private String pricePerKm;
        @SerializedName("price_per_min")
        private String pricePerMin;
        @SerializedName("trip_charges")
        private String tripCharges;
        private String admin_fee;
        private String promo_deduction;
        private String wallet_deduction;
        private String start_balance;
        private String sub_total;
        /**
         * Read separately from the trip's own payment_type. The two come from different JSON
         * objects and are not checked against each other.
         */
        private String payment_type;

        public String getAdmin_fee() {
            return admin_fee;
        }

        public String getBaseFare() {
            return baseFare;
        }

        public String getKm() {
            return km;
        }

        public String getMinutes() {
            return minutes;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getPricePerKm() {
            return pricePerKm;
        }

        public String getPricePerMin() {
            return pricePerMin;
        }

        public String getPromo_deduction() {
            return promo_deduction;
        }

        public String getStart_balance() {
            return start_balance;
        }

        public String getSub_total() {
            return sub_total;
        }

        public String getTripCharges() {
            return tripCharges;
        }

        public String getWallet_deduction() {
            return wallet_deduction;
        }
    }
}
