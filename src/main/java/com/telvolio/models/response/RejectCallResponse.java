/*
 * Holds the fields of a call rejection message: an is_rejected flag, a pass_socket_id, a
 * full_name, an event_id and a delay. Unlike the other results here, it does not extend
 * CommonResponse, so it carries none of that class's fields.
 */
package com.telvolio.models.response;

public class RejectCallResponse {

//    {
//        "is_rejected"   : Boolean,
//            "pass_socket_id": String,
//            "full_name"     : String,
//            "event_id"      : String,
//            "delay"         : Number
//    }

    private boolean is_rejected;
    private String pass_socket_id;
    private String full_name;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * The boolean getter takes the field's own name, is_rejected, rather than a derived get or is
     * prefix form.
     */
    public boolean is_rejected() {
        return is_rejected;
    }

    public void setIs_rejected(boolean is_rejected) {
        this.is_rejected = is_rejected;
    }

    public String getPass_socket_id() {
        return pass_socket_id;
    }

    public void setPass_socket_id(String pass_socket_id) {
        this.pass_socket_id = pass_socket_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    private String event_id;
    /**
     * delay is a long and stays 0 until setDelay is called.
     */
    private long delay;



}
