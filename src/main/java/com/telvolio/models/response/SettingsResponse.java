/*
 * Extends CommonResponse with a SettingsData payload and a settings version string read from the
 * JSON key "s_ver".
 */
package com.telvolio.models.response;

import com.telvolio.models.data.SettingsData;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

public class SettingsResponse extends CommonResponse {

	private SettingsData data;
	@SerializedName("s_ver")
	private String setting_version;

	public SettingsData getData() {
		return data;
	}

	public String getSetting_version() {
		// Never returns null: a null or empty version gives "", while any other value, such as
		// "3", is returned unchanged.
		return StringUtils.isNotEmpty(setting_version) ? setting_version : "";
	}

	public void setData(SettingsData data) {
		this.data = data;
	}

	public void setSetting_version(String setting_version) {
		this.setting_version = setting_version;
	}

}
