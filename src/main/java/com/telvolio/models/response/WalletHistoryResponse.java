/*
 * Wraps a list of wallet entries with a total amount and the paging values the server sends.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.WalletData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletHistoryResponse  extends CommonResponse {


  private String total_amount;

  private ArrayList<WalletData>data;

  /**
   * The JSON key next fills page as a String, while total fills pages as an int. A non-numeric
   * total makes Gson parsing fail, and a missing one leaves 0.
   */
  @SerializedName("next")
  private String page;

  @SerializedName("total")
  private int pages;

  public String getTotal_amount() {
    return total_amount;
  }

  public void setTotal_amount(String total_amount) {
    this.total_amount = total_amount;
  }

  public ArrayList<WalletData> getData() {
    return data;
  }

  public void setData(ArrayList<WalletData> data) {
    this.data = data;
  }

  public String getPage() {
    return page;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public int getPages() {
    return pages;
  }

  public void setPages(int pages) {
    this.pages = pages;
  }
}
