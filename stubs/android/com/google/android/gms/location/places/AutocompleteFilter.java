// Stand-in for Places autocomplete (play-services-places 16, not served on Maven Central; the
// served play-services-places-placereport holds only PlaceReport). Written from the app's calls.
package com.google.android.gms.location.places;

/** Limits autocomplete suggestions, here to one country (ISO 3166 code). */
public final class AutocompleteFilter {

    private final String country;

    AutocompleteFilter(String country) {
        this.country = country;
    }

    /** The country code, or null for no limit. */
    public String getCountry() {
        return country;
    }

    /** Builds a filter. */
    public static final class Builder {

        private String country;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
