/*
 * Adds insurance plan fields to the shared form fields, and with no annotations each JSON key is
 * the field name, such as "cat_id".
 */
package com.telvolio.models.request;

public class InsurancePostRequest extends CommonFormRequest{
    private String cat_id;
    private String plan;
    /**
     * The price is kept as a String, so no number parsing or formatting happens here; the value
     * goes out exactly as set.
     */
    private String price;
    private String title;

    public String getCat_id() {
        return cat_id;
    }

    public String getPlan() {
        return plan;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
