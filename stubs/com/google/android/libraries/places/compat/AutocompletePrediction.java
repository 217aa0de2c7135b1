// Stand-in for Places compat's AutocompletePrediction (places-compat): the library is not served. One
// prediction of the autocomplete web API; text styles are not applied (no matched ranges are known).
package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

public class AutocompletePrediction implements Freezable<AutocompletePrediction> {
    private final String placeId, fullText, primaryText;

    AutocompletePrediction(String placeId, String fullText, String primaryText) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.primaryText = primaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return primaryText;
    }

    public AutocompletePrediction freeze() {
        return this;
    }

    public boolean isDataValid() {
        return true;
    }
}
