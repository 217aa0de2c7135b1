// Stand-in for Google Maps' CameraUpdate (play-services-maps): the served Maps builds are AndroidX-only
// and need the Google Play services app. A camera move that the stand-in GoogleMap applies.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int width, height, padding;
    private final float zoomBy;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int width, int height, int padding, float zoomBy) {
        this.position = position;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.zoomBy = zoomBy;
    }

    /** The camera after this move. Bounds are fitted into the given size, else into the map view (256 dp tiles). */
    CameraPosition apply(CameraPosition camera, View view) {
        if (position != null) return position;
        if (bounds == null) return new CameraPosition(camera.target, camera.zoom + zoomBy, camera.tilt, camera.bearing);
        float density = view == null ? 1 : view.getResources().getDisplayMetrics().density;
        double w = ((width > 0 ? width : view == null ? 0 : view.getWidth()) - 2 * padding) / density;
        double h = ((height > 0 ? height : view == null ? 0 : view.getHeight()) - 2 * padding) / density;
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360;
        double latSpan = mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude);
        float zoom = w <= 0 || h <= 0 ? camera.zoom : (float) Math.min(21, Math.min(
                log2(w * 360 / 256 / Math.max(lngSpan, 1e-9)), log2(h * 2 * Math.PI / 256 / Math.max(latSpan, 1e-9))));
        return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
    }

    private static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / 2;
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
