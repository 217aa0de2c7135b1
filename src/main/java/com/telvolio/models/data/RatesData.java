/*
 * Fare record for one vehicle category and type, mapped from JSON by Gson. Every amount (base
 * fare, per-km and per-minute prices, minimum and cancellation fees) is kept as a String, so
 * callers must parse it before doing arithmetic, and a missing key leaves the field null. The
 * category and the type are nested objects rather than ids, each with its own getters and setters.
 */
package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

public class RatesData {
    private String _id;
    /**
     * Filled from the JSON key "minimum_fee"; the field and its accessors use the name
     * minimum_charges, so searching for the JSON key will not find them.
     */
    @SerializedName("minimum_fee")
    private String minimum_charges;
    private String price_per_km;
    private String price_per_min;
    private String base_fare;
    private String cancellation_fee;
    private String created_by;
    /**
     * Despite the _id suffix, this holds a whole nested object with an icon, a name, an id, a
     * deletion flag and a creation time.
     */
    private Vehicles_category_id vehicles_category_id;
    private VehicleType vehicle_type;
    private String created_at;

    public String getBase_fare() {
        return base_fare;
    }

    public String getCancellation_fee() {
        return cancellation_fee;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getMinimum_charges() {
        return minimum_charges;
    }

    public String getPrice_per_km() {
        return price_per_km;
    }

    public String getPrice_per_min() {
        return price_per_min;
    }

    public VehicleType getVehicle_type() {
        return vehicle_type;
    }

    public Vehicles_category_id getVehicles_category_id() {
        return vehicles_category_id;
    }

    public String get_id() {
        return _id;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }

    public void setCancellation_fee(String cancellation_fee) {
        this.cancellation_fee = cancellation_fee;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setMinimum_charges(String minimum_charges) {
        this.minimum_charges = minimum_charges;
    }

    public void setPrice_per_km(String price_per_km) {
        this.price_per_km = price_per_km;
    }

    public void setPrice_per_min(String price_per_min) {
        this.price_per_min = price_per_min;
    }

    public void setVehicle_type(VehicleType vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setVehicles_category_id(Vehicles_category_id vehicles_category_id) {
        this.vehicles_category_id = vehicles_category_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Non-static inner class, so creating one outside Gson needs an enclosing RatesData, as in
     * rates.new Vehicles_category_id().
     */
    public class Vehicles_category_id {
        private String icon;
        private String name;
        private String _id;
        /**
         * The deletion flag arrives as a String, not a boolean; compare its text instead of
         * treating it as true or false.
         */
        private String is_deleted;
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }

        public String getIcon() {
            return icon;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public String getName() {
            return name;
        }

        public String get_id() {
            return _id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    /**
     * Also a non-static inner class, holding just a name and an id.
     */
    public class VehicleType {
        private String name;
        private String _id;

        public String getName() {
            return name;
        }

        public String get_id() {
            return _id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
