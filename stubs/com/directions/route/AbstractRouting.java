// Stand-in for Google-Directions-Android's AbstractRouting: the library is not served, and it would ask
// Google's Directions web API. Like the library, an AsyncTask that reports to its listener on the main
// thread; the route itself is worked out by Routing.
package com.directions.route;

import android.os.AsyncTask;

import java.util.ArrayList;

public abstract class AbstractRouting extends AsyncTask<Void, Void, ArrayList<Route>> {
    public enum TravelMode {
        DRIVING
    }

    private final RoutingListener listener;

    protected AbstractRouting(RoutingListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) listener.onRoutingStart();
    }

    @Override
    protected void onPostExecute(ArrayList<Route> routes) {
        if (listener == null) return;
        if (routes.isEmpty()) listener.onRoutingFailure(new RouteException("No route between the waypoints"));
        else listener.onRoutingSuccess(routes, 0);
    }

    @Override
    protected void onCancelled() {
        if (listener != null) listener.onRoutingCancelled();
    }
}
