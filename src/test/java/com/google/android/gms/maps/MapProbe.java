package com.google.android.gms.maps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import java.util.List;

/** Test helper: what the stand-in map shows (the real Maps API has no getters for it). */
public final class MapProbe {
    private MapProbe() {
    }

    /** The map that a map view hands to its screen. */
    public static GoogleMap of(MapView view) {
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    public static List<Marker> markers(GoogleMap map) {
        return map.markers;
    }

    public static List<Polyline> polylines(GoogleMap map) {
        return map.polylines;
    }
}
