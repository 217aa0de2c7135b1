package com.telvolio.models.data;

/**
 * A served city; the coordinates come as strings.
 */
public class CitiesData {

    private String name;
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
