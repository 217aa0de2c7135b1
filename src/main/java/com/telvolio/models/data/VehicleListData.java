/*
 * Holds one vehicle option with its fares, info texts, display title and flags, filled from JSON
 * and Serializable as a whole. Several getters normalize on read. Details, charges and insurance
 * amount turn blank text into "", the status code is parsed to an int, and order maps unset values
 * to 99. The static SortOrder comparator uses that mapped order, so lists sorted with it put
 * explicitly numbered options first. The selection and cod flags are plain mutable booleans with
 * their own setters.
 */
package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.lang.StringUtils;

/**
 * Every instance field is a String, int or boolean, which keeps Java serialization working; any
 * new field must also be serializable.
 */
public class VehicleListData implements Serializable {
	private String _id;

	private String num_passenger;

	private String base_fare;

	private String smoking_info;

	private String name;

	private String icon;

	private String type;

	private String cancal_info;

	/**
	 * The JSON key status_code fills this text, which getStatusCode parses on every call.
	 */
	@SerializedName("status_code")
	private String statusCode;

	private String title_text;

	/**
	 * The JSON key charges fills fixedCharges.
	 */
	@SerializedName("charges")
	private String fixedCharges;

	private String link;

	private String details;

	private String price_per_min;

	private String minimum_fee;

	private String luggage_info;

	private boolean temp;

	/**
	 * Raw position, zero when absent; it is read through getOrder, which maps values below 1 to
	 * 99.
	 */
	private int order;

	private String insuranceAmount;

	private boolean is_fixed;

	private String price_per_km;

	private String title_text_urdu;

	private boolean dropoff_flag;

	private boolean sRide;

	private boolean isSelected;

	private boolean isCod;

	private boolean showCod;
	private String counter_message;

	/**
	 * Subtracts mapped orders, which lie between 1 and Integer.MAX_VALUE, so the difference cannot
	 * overflow. Example: raw orders 3, 0, 1 map to 3, 99, 1 and sort ascending as 1, 3, 0. Two
	 * unset entries compare equal.
	 */
	public static Comparator<VehicleListData> SortOrder = new Comparator<VehicleListData>() {
		@Override
		public int compare (VehicleListData s1, VehicleListData s2) {
			return s1.getOrder() - s2.getOrder();
		}
	};

	public String getBase_fare () {
		return base_fare;
	}

	public String getCancal_info () {
		return cancal_info;
	}

	public String getCounter_message() {
		return counter_message;
	}

	public String getDetails () {
		// Blank means null, empty or whitespace only; getFixedCharges and getInsuranceAmount apply
		// the same rule to their fields.
		return StringUtils.isNotBlank(details) ? details : "";
	}

	public String getFixedCharges () {
		return StringUtils.isNotBlank(fixedCharges) ? fixedCharges : "";
	}

	public String getIcon () {
		return icon;
	}

	public String getInsuranceAmount () {
		return StringUtils.isNotBlank(insuranceAmount) ? insuranceAmount : "";
	}

	public String getLink () {
		return link;
	}

	public String getLuggage_info () {
		return luggage_info;
	}

	public String getMinimum_fee () {
		return minimum_fee;
	}

	public String getName () {
		return name;
	}

	public String getNum_passenger () {
		return num_passenger;
	}

	// unset or non-positive orders sort last
	public int getOrder () {
		// Example: 0 or -5 returns 99 and 7 returns 7, so an explicit order above 99 still sorts
		// after unset entries.
		return order < 1 ? 99 : order;
	}

	public String getPrice_per_km () {
		return price_per_km;
	}

	public String getPrice_per_min () {
		return price_per_min;
	}

	public String getSmoking_info () {
		return smoking_info;
	}

	/**
	 * Example: "3" gives 3 and "-1" gives -1; the parse is repeated on each call.
	 */
	public int getStatusCode () {
		// Integer.parseInt throws NumberFormatException on text such as "2.0" or " 1". The result
		// is 0 whenever StringUtils.isNotBlank(statusCode) is false.
		return StringUtils.isNotBlank(statusCode) ? Integer.parseInt(statusCode) : 0;
	}

	public String getTitle_text () {
		return title_text;
	}

	public String getTitle_text_urdu () {
		return title_text_urdu;
	}

	public String getType () {
		return type;
	}

	public String get_id () {
		return _id;
	}

	public boolean getsRide() {
		return sRide;
	}

	public boolean isCod () {
		return isCod;
	}

	public boolean isDropoff_flag () {
		return dropoff_flag;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public boolean isShowCod () {
		return showCod;
	}

	public boolean isTemp () {
		return temp;
	}

	public boolean is_fixed () {
		return is_fixed;
	}

	public void setBase_fare ( String base_fare ) {
		this.base_fare = base_fare;
	}

	public void setCancal_info ( String cancal_info ) {
		this.cancal_info = cancal_info;
	}

	public void setCod ( boolean cod ) {
		isCod = cod;
	}

	public void setCounter_message(String counter_message) {
		this.counter_message = counter_message;
	}

	public void setDetails ( String details ) {
		this.details = details;
	}

	public void setDropoff_flag ( boolean dropoff_flag ) {
		this.dropoff_flag = dropoff_flag;
	}

	public void setFixedCharges ( String fixedCharges ) {
		this.fixedCharges = fixedCharges;
	}

	public void setIcon ( String icon ) {
		this.icon = icon;
	}

	public void setInsuranceAmount ( String insuranceAmount ) {
		this.insuranceAmount = insuranceAmount;
	}

	public void setIs_fixed ( boolean is_fixed ) {
		this.is_fixed = is_fixed;
	}

	public void setLink ( String link ) {
		this.link = link;
	}

	public void setLuggage_info ( String luggage_info ) {
		this.luggage_info = luggage_info;
	}

	public void setMinimum_fee ( String minimum_fee ) {
		this.minimum_fee = minimum_fee;
	}

	public void setName ( String name ) {
		this.name = name;
	}

	public void setNum_passenger ( String num_passenger ) {
		this.num_passenger = num_passenger;
	}

	public void setOrder ( int order ) {
		this.order = order;
	}

	public void setPrice_per_km ( String price_per_km ) {
		this.price_per_km = price_per_km;
	}

	public void setPrice_per_min ( String price_per_min ) {
		this.price_per_min = price_per_min;
	}

	public void setSelected ( boolean selected ) {
		isSelected = selected;
	}

	public void setShowCod ( boolean showCod ) {
		this.showCod = showCod;
	}

	public void setSmoking_info ( String smoking_info ) {
		this.smoking_info = smoking_info;
	}

	public void setTemp ( boolean temp ) {
		this.temp = temp;
	}

	public void setTitle_text ( String title_text ) {
		this.title_text = title_text;
	}

	public void setTitle_text_urdu ( String title_text_urdu ) {
		this.title_text_urdu = title_text_urdu;
	}

	public void setType ( String type ) {
		this.type = type;
	}

	public void set_id ( String _id ) {
		this._id = _id;
	}

	public void setsRide(boolean sRide) {
		this.sRide = sRide;
	}
}
