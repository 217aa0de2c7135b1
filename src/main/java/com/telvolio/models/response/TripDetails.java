/*
 * Holds one trip's details as Gson reads them from JSON, mostly as strings, so amounts,
 * coordinates and distances arrive unparsed. Many fields take their value from a JSON key other
 * than the field name through @SerializedName, and the rest match by field name. Gson fills the
 * fields directly, so the setters serve only code that builds or edits the object. A few getters
 * reshape the stored value on each read by capitalizing it, turning blank into empty, or passing
 * it through AppUtils, and the field itself stays raw.
 */
package com.telvolio.models.response;

import com.telvolio.common.AppUtils;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

public class TripDetails {

    /**
     * Two distance and time pairs come from different keys: trip_distance and trip_eta here,
     * distance and eta further down. Each getter returns only its own key's value.
     */
    @SerializedName("trip_distance")
    private String estimatedDistance;
    @SerializedName("trip_eta")
    private String etaTripEta;

    /**
     * End coordinates stay strings for callers to parse, and a missing key leaves them null.
     */
    @SerializedName("end_lat")
    private String endlatitude;

    @SerializedName("end_lng")
    private String endlongitude;

    public String getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    private String trip_id;
    private String status;

    private String cancel_by;

    public String getCancel_by() {
        return cancel_by;
    }

    public void setCancel_by(String cancel_by) {
        this.cancel_by = cancel_by;
    }

    /**
     * A primitive, so it reads false when the JSON has no isdropoff key.
     */
    private boolean isdropoff;
    private String payment_type;
    private String trip_no;
    private String start_address;
    private String trip_charges;

    public String getWallet_deduction() {
        return wallet_deduction;
    }

    public void setWallet_deduction(String wallet_deduction) {
        this.wallet_deduction = wallet_deduction;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    private String company;

    public String getPromo_deduction() {
        return promo_deduction;
    }

    public void setPromo_deduction(String promo_deduction) {
        this.promo_deduction = promo_deduction;
    }

    private String promo_deduction;
    private String wallet_deduction;

    public String getTrip_charges() {
        return trip_charges;
    }

    public void setTrip_charges(String trip_charges) {
        this.trip_charges = trip_charges;
    }

    private String driver_id;
    public String getDriver_id() {
        return driver_id;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    private String sub_total;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Filled from the JSON key total, not total_amount.
     */
    @SerializedName("total")
    private String total_amount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getCurrent_lat() {
        return current_lat;
    }

    public void setCurrent_lat(String current_lat) {
        this.current_lat = current_lat;
    }

    public String getCurrent_lng() {
        return current_lng;
    }

    public void setCurrent_lng(String current_lng) {
        this.current_lng = current_lng;
    }

    private String current_lat;
    private String current_lng;
    private String full_name;
    /**
     * A primitive long, so it is 0 when never set or absent from the JSON.
     */
    private long milliElapsed;

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    /**
     * Read from the JSON key pImg.
     */
    @SerializedName("pImg")
    private String img_id;
    private String rating;

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    /**
     * Filled from the JSON key trip_type.
     */
    @SerializedName("trip_type")
    private String vehicle_type;

    public String getMobile_1() {
        // The field keeps the raw value and every read passes it through
        // AppUtils.stripCountryPrefix, so a value given to setMobile_1 may not come back
        // unchanged.
        return AppUtils.stripCountryPrefix(mobile_1);
    }

    public void setMobile_1(String mobile_1) {
        this.mobile_1 = mobile_1;
    }

    private String mobile_1;

    public String getPlate_no() {
        return plate_no;
    }

    public void setPlate_no(String plate_no) {
        this.plate_no = plate_no;
    }

    @SerializedName("pNo")
    private String plate_no;
    private String start_balance;
    /**
     * Unlike mobile_1, phone is returned exactly as stored.
     */
    private String phone;

    public String getStart_balance() {
        return start_balance;
    }

    public void setStart_balance(String start_balance) {
        this.start_balance = start_balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    private String end_address;

    public String getEndlongitude() {
        return endlongitude;
    }

    public void setEndlongitude(String endlongitude) {
        this.endlongitude = endlongitude;
    }

    public String getEndlatitude() {
        return endlatitude;
    }

    public void setEndlatitude(String endlatitude) {
        this.endlatitude = endlatitude;
    }

    @SerializedName("brand")
    private String carBrand;
    @SerializedName("model")
    private String carModel;
    public String getCarBrand() {
        // StringUtils.capitalize upper-cases only the first character and returns null for null,
        // so "sedan x" reads as "Sedan x".
        return StringUtils.capitalize(carBrand);
    }
    public String getCarModel() {
        return StringUtils.capitalize(carModel);
    }

    public String getPayment_type() {
        // Capitalized the same way as the car fields, and a null payment type stays null.
        return StringUtils.capitalize(payment_type);
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getFull_name() {
        // A null or blank name reads as an empty string rather than null, so callers can show it
        // directly. Otherwise only the first letter is raised, so "driver one" becomes "Driver
        // one".
        return StringUtils.isNotBlank(full_name) ? StringUtils.capitalize(full_name) : "";
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String email;



    public void setCarBrand(String brand) {
        this.carBrand = brand;
    }

    public void setCarModel(String model) {
        this.carModel = model;
    }


    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    private String passenger_id;

    public String getTrip_no() {
        return trip_no;
    }

    public void setTrip_no(String trip_no) {
        this.trip_no = trip_no;
    }

    public long getMilliElapsed() {
        if (Long.valueOf(milliElapsed) != null) {
            return milliElapsed;
        }
        return 0l;
    }

    public void setMilliElapsed(long milliElapsed) {
        this.milliElapsed = milliElapsed;
    }

    public boolean isdropoff() {
        return isdropoff;
    }

    /**
     * The setter's name differs from the isdropoff() getter, and Gson parsing uses neither of
     * them.
     */
    public void setIsdropoff(boolean dropoff) {
        this.isdropoff = dropoff;
    }

    /**
     * Pickup coordinates are read from pickup_lat and pickup_lng.
     */
    @SerializedName("pickup_lat")
    private String startLat;
    @SerializedName("pickup_lng")
    private String startLng;
    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getReceive_amount() {
      // A null, empty or whitespace-only amount comes back as "". Any other value is returned
      // untouched, including its surrounding spaces.
      return  StringUtils.isNotBlank(receive_amount) ? receive_amount : "";
    }

    public void setReceive_amount(String receive_amount) {
        this.receive_amount = receive_amount;
    }

    private String receive_amount;

    /**
     * Read from the key eta, and paired with tripDistance from the key distance.
     */
    @SerializedName("eta")
    private String tripTime;

    public String getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(String tripDistance) {
        this.tripDistance = tripDistance;
    }

    @SerializedName("distance")
    private String tripDistance;
    public String getTripTime() {
        return tripTime;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    public String getEstimatedDistance() {
        return estimatedDistance;
    }

    public void setEstimatedDistance(String estimatedDistance) {
        this.estimatedDistance = estimatedDistance;
    }

    public String getEtaTripEta() {
        return etaTripEta;
    }

    public void setEtaTripEta(String etaTripEta) {
        this.etaTripEta = etaTripEta;
    }
}
