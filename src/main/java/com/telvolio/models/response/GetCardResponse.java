/*
 * Extends CommonResponse with a list of stored payment entries and an overall payment_type string.
 * Each nested Data entry holds a brand, a payment type, a default flag, last4, a masked number and
 * a token, with explicit Gson keys where the JSON name differs from the field.
 */
package com.telvolio.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class GetCardResponse extends CommonResponse
{
	private ArrayList<Data> data;
	private String payment_type;

	public ArrayList<Data> getData() {
		return data;
	}

	public String getPayment_type() {
		return payment_type;
	}

	public void setData(ArrayList<Data> data) {
		this.data = data;
	}

	public void setPayment_type(String payment_type) {
		this.payment_type = payment_type;
	}

	/**
	 * Only the list is printed; payment_type is left out of the text.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [data = "+data+"]";
	}

	public class Data
	{
		private String brand;
		/**
		 * The same JSON key "payment_type" feeds this per-entry field and the outer field, at two
		 * levels of the payload.
		 */
		@SerializedName("payment_type")
		private String card_type;
		/**
		 * The key "default" is a Java keyword, so it is mapped onto isDefault; an entry without it
		 * reads as false.
		 */
		@SerializedName("default")
		private boolean isDefault;

		private String last4;

		private String maskedNumber;

		private String token;

		public String getBrand() {
			return brand;
		}

		// A missing payment type is treated as cash
		public String getCard_type() {
			// Example: null or "" gives "cash", while "card" is returned unchanged.
			if (StringUtils.isEmpty(card_type)){
				return "cash";
			}
			return card_type;
		}

		public boolean getIsDefault() {
			return isDefault;
		}

		public String getLast4() {
			return last4;
		}

		public String getMaskedNumber() {
			return maskedNumber;
		}

		public String getToken() {
			return token;
		}

		public void setBrand(String brand) {
			this.brand = brand;
		}

		public void setCard_type(String card_type) {
			this.card_type = card_type;
		}

		public void setIsDefault(boolean isDefault) {
			this.isDefault = isDefault;
		}

		public void setLast4(String last4) {
			this.last4 = last4;
		}

		public void setMaskedNumber(String maskedNumber) {
			this.maskedNumber = maskedNumber;
		}

		public void setToken(String token) {
			this.token = token;
		}
	}
}
