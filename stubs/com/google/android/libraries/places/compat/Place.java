// Stand-in for Places compat's Place (places-compat): the library is not served. A place from the
// details web API.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.maps.model.LatLng;

public class Place implements Freezable<Place> {
    private final String id, name, address;
    private final LatLng latLng;

    Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Place freeze() {
        return this;
    }

    public boolean isDataValid() {
        return true;
    }
}
