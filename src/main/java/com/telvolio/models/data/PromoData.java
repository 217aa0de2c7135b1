package com.telvolio.models.data;

/**
 * A promo code's discount: value, and value_type telling how it applies.
 */
public class PromoData {

    private String value;
    private String value_type;

    public String getValue() {
        return value;
    }

    public String getValue_type() {
        return value_type;
    }
}
