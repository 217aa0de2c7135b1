/*
 * Holds the fields shared by the form requests that extend it, and Gson also writes inherited
 * fields, so every subclass's JSON carries these keys too. There are no annotations, so with
 * Gson's default naming each key is the field name as written.
 */
package com.telvolio.models.request;

public class CommonFormRequest {
    private String name;
    private String user_number;
    private String _id;
    /**
     * This is an int, so it defaults to 0 and is written as 0 when never set, while the String
     * fields stay null and are left out under Gson's default settings.
     */
    private int status_code;
    private String token_id;

    public String getName() {
        return name;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getToken_id() {
        return token_id;
    }

    public String getUser_number() {
        return user_number;
    }

    public String get_id() {
        return _id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
