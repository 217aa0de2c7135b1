/*
 * Holds one wallet ledger entry: amounts, balance, title, comments, trip number and creation time,
 * all kept as text. The amount getters treat blank input differently. Admin fee, sub total and
 * transfer fall back to "0". Sub total, transfer and total are formatted through
 * AppUtils.formatTwoDecimals, while balance is returned raw.
 */
package com.telvolio.models.data;

import com.telvolio.common.AppUtils;

import org.apache.commons.lang.StringUtils;

public class WalletData {
	
	private String transfer;

	private String total;

	private String sub_total;

	private String balance;

	private String title;

	private String comments;

	private String admin_fee;

	private String trip_no;

	private String created_at;

	public String getAdmin_fee(){
		// Returned as stored without formatting; null, empty or whitespace-only text gives "0".
		return StringUtils.isNotBlank(admin_fee) ? admin_fee : "0";
	}

	public String getBalance(){
		return this.balance;
	}

	public String getComments(){
		return this.comments;
	}

	public String getCreated_at(){
		return created_at;
	}

	public String getSub_total(){
		return StringUtils.isNotBlank(sub_total) ? AppUtils.formatTwoDecimals(sub_total) : "0";
	}

	public String getTitle(){
		return this.title;
	}
	
	public String getTotal(){
		// Unlike sub_total and transfer, there is no blank check here, so null or empty text goes
		// straight to AppUtils.formatTwoDecimals.
		return AppUtils.formatTwoDecimals(total);
	}

	public String getTransfer(){
		return StringUtils.isNotBlank(transfer) ? AppUtils.formatTwoDecimals(transfer) : "0";
	}

	public String getTrip_no(){
		return trip_no;
	}

	public void setAdmin_fee(String admin_fee){
		this.admin_fee = admin_fee;
	}

	public void setBalance(String balance){
		this.balance = balance;
	}

	public void setComments(String comments){
		this.comments = comments;
	}

	public void setCreated_at(String created_at){
		this.created_at = created_at;
	}
	
	public void setSub_total(String sub_total){
		this.sub_total = sub_total;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public void setTotal(String total){
		this.total = total;
	}
	
	
	public void setTransfer(String transfer){
		this.transfer = transfer;
	}
	
	public void setTrip_no(String trip_no){
		this.trip_no = trip_no;
	}
}
