/*
 * Extends CommonResponse with a User record and the region service list, mapped the same way as in
 * LoginResponse but without its extra fields.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.User;
import com.telvolio.models.data.VehicleListData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegisterResponse extends CommonResponse {

	private User data;
	/**
	 * Gson reads this list from the JSON key "regionServices".
	 */
	@SerializedName("regionServices")
	private ArrayList<VehicleListData> vehicle_data;

	/**
	 * The data field is exposed only as getUser and setUser.
	 */
	public User getUser() {
		return data;
	}

	public ArrayList<VehicleListData> getVehicle_data() {
		return vehicle_data;
	}

	public void setUser(User data) {
		this.data = data;
	}

	public void setVehicle_data(ArrayList<VehicleListData> vehicle_data) {
		this.vehicle_data = vehicle_data;
	}
}
