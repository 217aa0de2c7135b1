/*
 * Holds one trip record: trip number, id, start and end addresses, status, payment type and a
 * nested driver carrying first name, last name and id. Every field is read and written through
 * plain getters and setters, except payment type, whose getter reformats the stored text on each
 * call. The driver type is a non-static inner class, so each driver object belongs to an enclosing
 * trip instance.
 */
package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

public class TripHistoryInProgressData {
	
	private String trip_no;

	private String _id;

	private Driver_id driver_id;

	private String start_address;

	private String end_address;

	/**
	 * Gson fills this from the JSON key payment_type; the other fields here carry no annotation.
	 */
	@SerializedName("payment_type")
	private String paymentType;

	private String status;

	public String getStart_address(){
		return this.start_address;
	}

	public Driver_id getDriver_id() {
		return driver_id;
	}

	public void setDriver_id(Driver_id driver_id) {
		this.driver_id = driver_id;
	}

	public String getTrip_no () {
		return trip_no;
	}

	public String get_id () {
		return _id;
	}

	public void setTrip_no ( String trip_no ) {
		this.trip_no = trip_no;
	}

	public void set_id ( String _id ) {
		this._id = _id;
	}
	
	public String getEnd_address(){
		return this.end_address;
	}
	public void setEnd_address(String end_address){
		this.end_address = end_address;
	}

	/**
	 * Callers get the result of StringUtils.capitalize, not the stored field.
	 */
	public String getPaymentType () {
		// Only the first character is changed: "cash" gives "Cash", "CASH" stays "CASH", and a
		// null field gives null.
		return StringUtils.capitalize(paymentType);
	}

	public void setPaymentType ( String paymentType ) {
		this.paymentType = paymentType;
	}

	public String getStatus () {
		return status;
	}

	public void setStatus ( String status ) {
		this.status = status;
	}

	public void setStart_address(String start_address){
		this.start_address = start_address;
	}

	/**
	 * Being non-static, it is created in code as trip.new Driver_id() from an existing trip
	 * object.
	 */
	public class Driver_id {
		private String fName;

		private String lName;

		private String _id;

		public String getFName () {
			return fName;
		}

		public String getLName () {
			return lName;
		}

		public String get_id () {
			return _id;
		}

		public void setFName ( String fName ) {
			this.fName = fName;
		}

		public void setLName ( String lName ) {
			this.lName = lName;
		}

		public void set_id ( String _id ) {
			this._id = _id;
		}
	}
}
