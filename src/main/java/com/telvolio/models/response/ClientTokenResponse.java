/*
 * Extends CommonResponse with a nested record holding an _id, a client token, an email and a
 * phone, each kept as a string and reached through plain accessors.
 */
package com.telvolio.models.response;

import com.google.gson.annotations.SerializedName;

public class ClientTokenResponse extends CommonResponse
{
	private ClientTokenData data;

	public ClientTokenData getData() {
		return data;
	}

	public void setData(ClientTokenData data) {
		this.data = data;
	}

	public class ClientTokenData
	{
		private String _id;
		/**
		 * Gson fills this field from the JSON key "token", so renaming the field does not change
		 * which key is read.
		 */
		@SerializedName("token")
		private String clientToken;
		private String email;
		private String phone;

		public String getClientToken() {
			return clientToken;
		}

		public String getEmail() {
			return email;
		}

		public String getPhone() {
			return phone;
		}

		public String get_id() {
			return _id;
		}

		public void setClientToken(String clientToken) {
			this.clientToken = clientToken;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void set_id(String _id) {
			this._id = _id;
		}
	}
}
