/*
 * Gson model of a geocoding reply: an array of results, each with its address parts, formatted
 * address, place id and geometry.
 */
package com.telvolio.models.response;

import com.telvolio.models.data.Place;
import com.google.gson.annotations.SerializedName;

/**
 * A Google geocoding reply: its status ("OK" on a match) and the results.
 */
public class GeocoderApi {

    /**
     * Stays null when the reply has no "results" key, so indexing it needs a null check first.
     */
    private Results[] results;
    private String status;

    public Results[] getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setResults(Results[] results) {
        this.results = results;
    }

    public static class Results {
        private Address_components[] address_components;
        private String formatted_address;
        @SerializedName("place_id")
        private String placeId;
        /**
         * Public and typed with Place's geometry class, so callers read it directly instead of
         * through a getter.
         */
        public Place.Geometry geometry;

        public Address_components[] getAddress_components() {
            return address_components;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }
    }

    public static class Address_components {
        private String long_name;
        /**
         * Tags naming what kind of part this is; one part can carry several.
         */
        private String[] types;

        public String getLong_name() {
            return long_name;
        }

        public String[] getTypes() {
            return types;
        }
    }
}
