/*
 * Gson-mapped record for one movie entry with a name, details, an id and an image link, plus two
 * local boolean flags that start false.
 */
package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

public class MoviesData {
    private String  details;
    /**
     * Gson fills this from the JSON key "image", not "imgLink"; the field can be renamed freely,
     * but changing the annotation breaks the mapping.
     */
    @SerializedName("image")
    private String imgLink;
    private String  name;
    private String  _id;

    /**
     * selected and temp carry no annotation, so they stay false unless set here or the JSON
     * carries keys with these exact names.
     */
    private boolean selected;
    private boolean temp;

    public String getDetails() {
        return details;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getName() {
        return name;
    }

    public String get_id() {
        return _id;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
