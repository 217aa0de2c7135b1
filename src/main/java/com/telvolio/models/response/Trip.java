/*
 * Holds only a string _id, with a getter and setter for it.
 */
package com.telvolio.models.response;

public class Trip {
    private String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
