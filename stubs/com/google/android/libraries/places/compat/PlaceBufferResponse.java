// Stand-in for Places compat's PlaceBufferResponse (places-compat): the library is not served. A data
// buffer over a list of places.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class PlaceBufferResponse extends AbstractDataBuffer<Place> {
    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        super(null);
        this.places = places;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Place get(int position) {
        return places.get(position);
    }
}
