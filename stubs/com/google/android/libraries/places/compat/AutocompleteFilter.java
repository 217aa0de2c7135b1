// Stand-in for Places compat's AutocompleteFilter (com.google.android.libraries.places:places-compat):
// the library is not served. The stand-in GeoDataClient sends the country as a components filter.
package com.google.android.libraries.places.compat;

public final class AutocompleteFilter {
    public static final int TYPE_FILTER_NONE = 0;

    private final String country;

    private AutocompleteFilter(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public static final class Builder {
        private String country;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        /** The app filters by no type (TYPE_FILTER_NONE), so the type is not kept. */
        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
