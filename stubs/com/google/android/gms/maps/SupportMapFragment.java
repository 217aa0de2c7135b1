// Stand-in for Google Maps' SupportMapFragment (play-services-maps): the served Maps builds are
// AndroidX-only (their fragment can't join the support FragmentManager) and the map renderer needs the
// Google Play services app. A support-library Fragment whose view is a stand-in MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) mapView = new MapView(inflater.getContext());
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) mapView = new MapView(getContext());
        mapView.getMapAsync(callback);
    }
}
