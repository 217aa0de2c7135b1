/*
 * Holds one insurance plan: description, image, name, a price stored as text, and a checked
 * selection flag. Only getPrice transforms its value.
 */
package com.telvolio.models.data;

import java.text.NumberFormat;
import java.util.Locale;

public class InsurancePlans {

    private String description;
    private String image;
    private String plan_name;
    private String price;
    private boolean checked;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPlan_name() {
        return plan_name;
    }

    /**
     * Parses the stored price as an int and formats it with US digit grouping, so "25000" becomes
     * "25,000". Null, decimal text such as "25.5", text with commas, or values outside the int
     * range throw NumberFormatException. Passing this formatted result back into setPrice makes
     * the next getPrice call throw.
     */
    public String getPrice() {
        return "" + NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(price));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // Prints description, image and plan_name only; price and checked are left out.
        return "ClassPojo [description = " + description + ", image = " + image + ", plan_name = " + plan_name + "]";
    }
}
