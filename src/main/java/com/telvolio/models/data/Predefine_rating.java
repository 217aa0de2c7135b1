/*
 * Holds one preset rating entry: a rate kept as a string, its message and an id, all set and read
 * without checks.
 */
package com.telvolio.models.data;

public class Predefine_rating {
    private String rate;
    private String message;
    private String _id;

    public String getMessage() {
        return message;
    }

    public String getRate() {
        return rate;
    }

    public String get_id() {
        return _id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
