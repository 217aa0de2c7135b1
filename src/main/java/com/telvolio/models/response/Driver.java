/*
 * Holds one driver's _id, full_name, st, coordinates and a status flag. The flag has no plain
 * getter: isActive returns it and isDeactivated returns its negation, so the two always disagree.
 */
package com.telvolio.models.response;

public class Driver {

    private String _id;
    private boolean status;
    /**
     * Coordinates are kept as strings, so no number parsing or range check happens here.
     */
    private String current_lat;
    private String st;
    private String full_name;
    private String current_lng;


    public String getCurrent_lat() {
        return current_lat;
    }

    public String getCurrent_lng() {
        return current_lng;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getSt() {
        return st;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Until setStatus is called, status keeps Java's default false, so isActive returns false and
     * isDeactivated true.
     */
    public boolean isActive() {
        return status;
    }

    public boolean isDeactivated() {
        return !status;
    }

    public void setCurrent_lat(String current_lat) {
        this.current_lat = current_lat;
    }

    public void setCurrent_lng(String current_lng) {
        this.current_lng = current_lng;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
