/*
 * Holds a user profile and its nested city and company objects, filled field by field from JSON,
 * with three SerializedName keys that differ from the field names. Most accessors pass fields
 * through unchanged, but several getters reshape the stored text each time they run. Credits
 * becomes a two-decimal string, i_agree becomes a boolean, and phone is either passed through
 * AppUtils.stripCountryPrefix or prefixed with a plus sign. A blank email, city name or company
 * name comes back as an empty string. Both setId and set_id write the same _id field.
 */
package com.telvolio.models.data;

import com.telvolio.common.AppUtils;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringUtils;

public class User {

	private String fname;

	/**
	 * The JSON key pImg fills this field.
	 */
	@SerializedName("pImg")
	private String img_id;

	private String bankaccount_id;

	private String notification_status;

	private String authorizeNo;

	private String email;

	private String pin_code;

	private String address;

	private City city;

	private String referral_id;

	private String token_id;

	private String phone;

	/**
	 * Primitive flag read by isCard() and written by setCard; it stays false when the JSON lacks
	 * it.
	 */
	private boolean isCard;

	private String xflow_userid;

	private String i_agree;

	private boolean isLoggedIn;

	private String lname;

	/**
	 * Kept as text; getCredit parses it with Double.valueOf, so any non-null value must be numeric
	 * text.
	 */
	private String credits;

	private String promo_code;

	private String device_type;

	private String distributor_id;

	@SerializedName("promo_message")
	private String promo_msg;

	private String promo_price;

	private String sponser_id;

	/**
	 * The JSON object under key cid is read into the inner CompanyData type.
	 */
	@SerializedName("cid")
	private CompanyData companyData;

	private String _id;

	private String reg_id;

	private String __v;

	private String rating;

	private Providers providers;

	/**
	 * Returns the raw stored number, unlike getPhone and getPhonePlusSign, which both alter it.
	 */
	public String getActualPhone () {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public String getAuthorizeNo() {
		return authorizeNo;
	}

	public String getBankaccount_id() {
		return bankaccount_id;
	}

	public City getCity() {
		return city;
	}

	public CompanyData getCompanyData () {
		return companyData;
	}

	/**
	 * Rounds half up to two places in the default locale: "12.5" gives "12.50" and "3.456" gives
	 * "3.46". A null field reaches the formatter as null and is printed as the text "null".
	 * Non-numeric text makes Double.valueOf throw NumberFormatException.
	 */
	public String getCredit(){
		// credits is kept as text; parse it so it can be formatted with two decimals
		return String.format("%.2f", credits == null ? null : Double.valueOf(credits));
	}

	public String getDevice_type() {
		return device_type;
	}

	public String getDistributor_id() {
		return distributor_id;
	}

	/**
	 * Returns "" instead of email whenever StringUtils.isNotBlank(email) is false.
	 */
	public String getEmail(){
		// Blank covers null, empty and whitespace-only values, so "  " also yields "".
		return StringUtils.isNotBlank(email) ? email : "";
	}

	public String getFname(){
		return fname;
	}

	public boolean getI_agree() {
		// The comparison is case-insensitive and is called on the constant, so "TRUE" counts, and
		// null, "yes" or "1" give false without throwing.
		return "true".equalsIgnoreCase(i_agree);
	}

	public String getImg_id(){
		return img_id;
	}

	public String getLname() {
		return lname;
	}

	public String getNotification_status() {
		return notification_status;
	}

	public String getPhone(){
		// The stored phone stays untouched; only the returned value passes through
		// AppUtils.stripCountryPrefix.
		return AppUtils.stripCountryPrefix(phone);
	}

	public String getPhonePlusSign () {
		// Plain concatenation: "123" gives "+123", and a null phone gives the text "+null".
		return "+" + phone;
	}

	public String getPin_code() {
		return pin_code;
	}

	public String getPromo_code() {
		return promo_code;
	}

	public String getPromo_msg() {
		return promo_msg;
	}

	public String getPromo_price() {
		return promo_price;
	}

	public Providers getProviders() {
		return providers;
	}

	public String getRating(){
		return rating;
	}

	public String getReferral_id() {
		return referral_id;
	}

	public String getReg_id() {
		return reg_id;
	}

	public String getSponser_id() {
		return sponser_id;
	}

	public String getToken_id() {
		return token_id;
	}

	public String getXflow_userid() {
		return xflow_userid;
	}

	public String get__v(){
		return __v;
	}

	public String get_id(){
		return _id;
	}

	public boolean isCard() {
		return isCard;
	}

	public boolean isLoggedIn() {
		return isLoggedIn;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAuthorizeNo(String authorizeNo) {
		this.authorizeNo = authorizeNo;
	}

	public void setBankaccount_id(String bankaccount_id) {
		this.bankaccount_id = bankaccount_id;
	}

	public void setCard(boolean isCard) {
		this.isCard = isCard;
	}

	public void setCity(City city) {
		this.city = city;
	}

	public void setCompanyData ( CompanyData companyData ) {
		this.companyData = companyData;
	}

	/**
	 * Stores the text as given; it is parsed only later, when getCredit runs.
	 */
	public void setCredit(String credits){
		this.credits = credits;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	public void setDistributor_id(String distributor_id) {
		this.distributor_id = distributor_id;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFname(String fname){
		this.fname = fname;
	}

	public void setI_agree(String i_agree) {
		this.i_agree = i_agree;
	}

	/**
	 * Writes the same _id field as set_id.
	 */
	public void setId(String _id){
		this._id = _id;
	}

	public void setImg_id(String img_id){
		this.img_id = img_id;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public void setLoggedIn(boolean isLoggedIn) {
		this.isLoggedIn = isLoggedIn;
	}

	public void setNotification_status(String notification_status) {
		this.notification_status = notification_status;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPin_code(String pin_code) {
		this.pin_code = pin_code;
	}

	public void setPromo_code(String promo_code) {
		this.promo_code = promo_code;
	}

	public void setPromo_msg(String promo_msg) {
		this.promo_msg = promo_msg;
	}

	public void setPromo_price(String promo_price) {
		this.promo_price = promo_price;
	}

	public void setProviders(Providers providers) {
		this.providers = providers;
	}

	public void setRating(String rating){
		this.rating = rating;
	}

	public void setReferral_id(String referral_id) {
		this.referral_id = referral_id;
	}

	public void setReg_id(String reg_id) {
		this.reg_id = reg_id;
	}

	public void setSponser_id(String sponser_id) {
		this.sponser_id = sponser_id;
	}

	public void setToken_id(String token_id) {
		this.token_id = token_id;
	}

	public void setXflow_userid(String xflow_userid) {
		this.xflow_userid = xflow_userid;
	}

	public void set__v(String __v){
		this.__v = __v;
	}

	public void set_id(String _id){
		this._id = _id;
	}
	
	/**
	 * Inner class, so each instance belongs to an enclosing User; getName returns "" for a null or
	 * blank name, while get_id returns the raw value.
	 */
	public class City {

		private String _id;

		private String name;

		public String getName() {
			return StringUtils.isNotBlank(name) ? name : "";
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
	
	/**
	 * Only getName and get_id replace null or blank values with ""; the other getters return
	 * fields as stored.
	 */
	public class CompanyData {
		
		private String address;

		private String createdAt;

		private String is_deleted;

		private String lat;

		private String lng;

		private String name;

		private String status;

		private String _id;

		private String __v;

		public String getAddress () {
			return address;
		}

		public String getCreatedAt () {
			return createdAt;
		}

		public String getIs_deleted () {
			return is_deleted;
		}

		public String getLat () {
			return lat;
		}

		public String getLng () {
			return lng;
		}

		public String getName () {
			return StringUtils.isBlank(name) ? "" : name;
		}

		public String getStatus () {
			return status;
		}

		public String get__v () {
			return __v;
		}

		public String get_id () {
			return StringUtils.isBlank(_id) ? "" : _id;
		}

		public void setAddress ( String address ) {
			this.address = address;
		}

		public void setCreatedAt ( String createdAt ) {
			this.createdAt = createdAt;
		}

		public void setIs_deleted ( String is_deleted ) {
			this.is_deleted = is_deleted;
		}

		public void setLat ( String lat ) {
			this.lat = lat;
		}

		public void setLng ( String lng ) {
			this.lng = lng;
		}

		public void setName ( String name ) {
			this.name = name;
		}

		public void setStatus ( String status ) {
			this.status = status;
		}

		public void set__v ( String __v ) {
			this.__v = __v;
		}

		public void set_id ( String _id ) {
			this._id = _id;
		}

		@Override
		public String toString() {
			// Prints every field raw, so a blank name or _id appears as stored rather than as the
			// getters' "".
			return "ClassPojo [is_deleted = "+is_deleted+", _id = "+_id+", status = "+status+", address = "+address+", createdAt = "+createdAt+", name = "+name+", __v = "+__v+", lng = "+lng+", lat = "+lat+"]";
		}
	}
}
