/*
 * Gson-style model of one insurance offer: name, details, link, creation time, id, a deletion
 * marker and its list of InsurancePlans. It also carries a checked selection flag. Its accessors
 * return the fields unchanged, with no null handling.
 */
package com.telvolio.models.data;

import java.util.ArrayList;

public class InsuranceData {

    private String created_at;
    private String details;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text.
     */
    private String is_deleted;
    private String link;
    private String name;
    /**
     * Stays null when the JSON has no plans array. getPlans returns the same list object, not a
     * copy.
     */
    private ArrayList<InsurancePlans> plans;
    private String _id;
    private boolean checked;

    public String getCreated_at() {
        return created_at;
    }

    public String getDetails() {
        return details;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public ArrayList<InsurancePlans> getPlans() {
        return plans;
    }

    public String get_id() {
        return _id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlans(ArrayList<InsurancePlans> plans) {
        this.plans = plans;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Lists every field except checked, under the label "ClassPojo". Plans are printed through
        // ArrayList.toString, which calls each InsurancePlans.toString.
        return "ClassPojo [plans = " + plans + ", is_deleted = " + is_deleted + ", details = " + details + ", _id = " + _id + ", link = " + link + ", name = " + name + ", created_at = " + created_at + "]";
    }
}
