/*
 * Holds a payment card record as plain Strings: an encrypted payload, a type, a card id, and the
 * fields def, cvv, cardNum, expMn and expYr. It implements Serializable, so all of these fields
 * are written when the object is serialized. Its accessors add no checks or formatting.
 */
package com.telvolio.models.data;

import java.io.Serializable;

public class CardDataEncrypt implements Serializable {

    private String encrypted;
    private String type;
    private String cardID;
    /**
     * Five String fields are declared on one line, and all start as null.
     */
    private String def, cvv, cardNum, expMn, expYr;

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

    public String getEncrypted() {
        return encrypted;
    }

    public String getExpMn() {
        return expMn;
    }

    public String getExpYr() {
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

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }

    public void setExpMn(String expMn) {
        this.expMn = expMn;
    }

    public void setExpYr(String expYr) {
        this.expYr = expYr;
    }

    public void setType(String type) {
        this.type = type;
    }
}
