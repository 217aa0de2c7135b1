package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so that an instance can be carried whole, for example in an Intent extra.
 */
public class ScheduleTripsData implements Serializable {

	@SerializedName("_id")
    private String id;
    @SerializedName("created")
    private String created;
	@SerializedName("scDate")
    private String scDate;
	@SerializedName("from")
    private String from;
	@SerializedName("vType")
    private String vType;
	/**
	 * The coordinates are Strings. A missing key leaves them null, so check before parsing to
	 * double.
	 */
	@SerializedName("eLat")
    private String endLat;
	@SerializedName("eLng")
    private String endLng;
	@SerializedName("eAddr")
    private String endAddr;
	@SerializedName("pLat")
    private String pLat;
	@SerializedName("pLng")
    private String pLng;
	@SerializedName("pAddr")
    private String pAddr;
	/**
	 * assigned is a boxed Boolean. It is null when the key is absent, and unboxing it to boolean
	 * then throws a NullPointerException.
	 */
	@SerializedName("assigned")
	private Boolean assigned;

/**
 * Return The Id
 */
public String getId() {
	return id;
}

/**
 * Sets the _id
 */
public void setId(String id) {
	this.id = id;
}

/**
 * Return The Created
 */
public String getCreated() {
	return created;
}

/**
 * Sets the created
 */
public void setCreated(String created) {
	this.created = created;
}

/**
 * Return The ScDate
 */
public String getScDate() {
	return scDate;
}

/**
 * Sets the scDate
 */
public void setScDate(String scDate) {
	this.scDate = scDate;
}

/**
 * Return The From
 */
public String getFrom() {
	return from;
}

/**
 * Sets the from
 */
public void setFrom(String from) {
	this.from = from;
}

/**
 * Return The VType
 */
public String getVType() {
	return vType;
}

/**
 * Sets the vType
 */
public void setVType(String vType) {
	this.vType = vType;
}

/**
 * Return The EndLat
 */
public String getEndLat() {
	return endLat;
}

/**
 * Sets the endLat
 */
public void setEndLat(String endLat) {
	this.endLat = endLat;
}

/**
 * Return The EndLng
 */
public String getEndLng() {
	return endLng;
}

/**
 * Sets the endLng
 */
public void setEndLng(String endLng) {
	this.endLng = endLng;
}

/**
 * Return The EndAddr
 */
public String getEndAddr() {
	return endAddr;
}

/**
 * Sets the endAddr
 */
public void setEndAddr(String endAddr) {
	this.endAddr = endAddr;
}

/**
 * Return The PLat
 */
public String getPLat() {
	return pLat;
}

/**
 * Sets the pLat
 */
public void setPLat(String pLat) {
	this.pLat = pLat;
}

/**
 * Return The PLng
 */
public String getPLng() {
	return pLng;
}

/**
 * Sets the pLng
 */
public void setPLng(String pLng) {
	this.pLng = pLng;
}

/**
 * Return The PAddr
 */
public String getPAddr() {
	return pAddr;
}

/**
 * Sets the pAddr
 */
public void setPAddr(String pAddr) {
	this.pAddr = pAddr;
}

	public Boolean getAssigned() {
		return assigned;
	}

	public void setAssigned(Boolean assigned) {
		this.assigned = assigned;
	}
}
