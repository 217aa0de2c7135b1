/*
 * Serializable record of one card's details: type, number, security code, card id, a def string
 * and expiry month and year. Values are stored exactly as passed, with no validation or
 * formatting.
 */
package com.telvolio.models.data;

import java.io.Serializable;

public class StripeCardDataEncrypt implements Serializable {

    private String type;
    private String cardNum;
    private String cvv;
    private String cardID;
    private String def;
    /**
     * Expiry is kept as two ints that default to 0 when never set, so a month of 0 can mean no
     * value was supplied rather than a real month.
     */
    private int expMn, expYr;

    public String getCardID() {
        return cardID;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCvv() {
        return cvv;
    }

    public String getDef() {
        return def;
    }

    public int getExpMn() {
        return expMn;
    }

    public int getExpYr() {
        return expYr;
    }

    public String getType() {
        return type;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public void setExpMn(int expMn) {
        this.expMn = expMn;
    }

    public void setExpYr(int expYr) {
        this.expYr = expYr;
    }

    public void setType(String type) {
        this.type = type;
    }
}
