/*
 * Extends CommonResponse with a User record, a region service list, a support string, a banner
 * image and an fb_account_link flag.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.User;
import com.telvolio.models.data.VehicleListData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginResponse extends CommonResponse {

	/**
	 * The field is named data, but it is read and written only through getUser and setUser.
	 */
	private User data;
	/**
	 * Gson fills vehicle_data from the JSON key "regionServices", so renaming the field keeps the
	 * mapping.
	 */
	@SerializedName("regionServices")
	private ArrayList<VehicleListData> vehicle_data;
	private String support;
	private boolean fb_account_link;
	private String banner_image;

	public String getBanner_image() {
		return banner_image;
	}

	public String getSupport() {
		return support;
	}

	public User getUser() {
		return data;
	}

	public ArrayList<VehicleListData> getVehicle_data() {
		return vehicle_data;
	}

	/**
	 * isFBLinked and setFbLink are the only accessors for fb_account_link, which stays false until
	 * set.
	 */
	public boolean isFBLinked(){
		return fb_account_link;
	}

	public void setBanner_image(String banner_image) {
		this.banner_image = banner_image;
	}

	public void setFbLink(boolean fb_account_link){
		this.fb_account_link = fb_account_link;
	}

	public void setSupport(String support) {
		this.support = support;
	}

	public void setUser(User data) {
		this.data = data;
	}

	public void setVehicle_data(ArrayList<VehicleListData> vehicle_data) {
		this.vehicle_data = vehicle_data;
	}
}
