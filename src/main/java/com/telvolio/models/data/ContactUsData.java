/*
 * Gson-style model of contact channels. It holds creation time, __v and _id strings, plus two
 * nested groups, passenger_supports and finance. Each group has its own email, call and whatsapp
 * strings. Its accessors return the fields unchanged.
 */
package com.telvolio.models.data;

public class ContactUsData {
    private String created_at;
    private Supports passenger_supports;
    private String __v;
    private Finance finance;
    private String _id;

    public String getCreated_at() {
        return created_at;
    }

    public Finance getFinance() {
        return finance;
    }

    public Supports getPassenger_supports() {
        return passenger_supports;
    }

    public String get__v() {
        return __v;
    }

    public String get_id() {
        return _id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFinance(Finance finance) {
        this.finance = finance;
    }

    public void setPassenger_supports(Supports passenger_supports) {
        this.passenger_supports = passenger_supports;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * A non-static inner class, so creating one directly in code needs an enclosing ContactUsData
     * instance, for example outer.new Supports().
     */
    public class Supports {
        private String email;
        private String call;
        private String whatsapp;

        public String getCall() {
            return call;
        }

        public String getEmail() {
            return email;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setCall(String call) {
            this.call = call;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }
    }

    /**
     * Has the same three fields as Supports but is a separate type, so a Supports value cannot be
     * assigned where a Finance is expected.
     */
    public class Finance {
        private String email;
        private String call;
        private String whatsapp;

        public String getCall() {
            return call;
        }

        public String getEmail() {
            return email;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setCall(String call) {
            this.call = call;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }
    }
}
