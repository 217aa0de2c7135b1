/*
 * Gson model of one job title with an id. The JSON "title" fills name and "text" fills urduName,
 * the same keys JobDetails.Title_id reads under its own field names.
 */
package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

public class JobsTitleData {
    @SerializedName("text")
    private String urduName;
    @SerializedName("title")
    private String name;
    private String _id;

    public String getName() {
        return name;
    }

    public String getUrduName() {
        return urduName;
    }

    public String get_id() {
        return _id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrduName(String urduName) {
        this.urduName = urduName;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
