// Stand-in for Places compat's GeoDataClient (places-compat): the library is not served. Predictions and
// place details come from Google's Places web API paths (place/autocomplete/json, place/details/json) on
// the server named by the system property alianza.server.url (the backend stand-in answers them). The
// call runs on its own thread; the task completes on the main looper.
package com.google.android.libraries.places.compat;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

public class GeoDataClient {
    GeoDataClient() {
    }

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds, AutocompleteFilter filter) {
        return call(() -> {
            String country = filter == null || filter.getCountry() == null ? "" : "&components=country:" + filter.getCountry();
            // The bounds bias is ignored here, unlike the library, which favours predictions
            // inside it; only the country filter reaches the request.
            JSONArray array = get("autocomplete/json?input=" + URLEncoder.encode(query, "UTF-8") + country).optJSONArray("predictions");
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i), text = p.optJSONObject("structured_formatting");
                String description = p.optString("description");
                predictions.add(new AutocompletePrediction(p.optString("place_id"), description,
                        text == null ? description : text.optString("main_text")));
            }
            return new AutocompletePredictionBufferResponse(predictions);
        });
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        return call(() -> {
            List<Place> places = new ArrayList<>();
            for (String id : placeIds) {
                JSONObject r = get("details/json?placeid=" + URLEncoder.encode(id, "UTF-8")).getJSONObject("result");
                JSONObject location = r.getJSONObject("geometry").getJSONObject("location");
                places.add(new Place(r.optString("place_id", id), r.optString("name"), r.optString("formatted_address"),
                        new LatLng(location.getDouble("lat"), location.getDouble("lng"))));
            }
            return new PlaceBufferResponse(places);
        });
    }

    private static <T> Task<T> call(Callable<T> request) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = request.call();
                main.post(() -> source.setResult(result));
            } catch (Exception e) {
                main.post(() -> source.setException(e instanceof ApiException ? e
                        : new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString()))));
            }
        }).start();
        return source.getTask();
    }

    /** GETs maps/api/place/{path} and returns the answer; a status other than OK or ZERO_RESULTS fails. */
    private static JSONObject get(String path) throws Exception {
        // Requests go to this server instead of Google's Places service and carry no API key,
        // unlike the library.
        String base = System.getProperty("alianza.server.url", "http://127.0.0.1:8099/");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "maps/api/place/" + path).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject answer = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
            String status = answer.optString("status");
            if (!status.equals("OK") && !status.equals("ZERO_RESULTS"))
                throw new ApiException(new Status(CommonStatusCodes.ERROR, status));
            return answer;
        } finally {
            connection.disconnect();
        }
    }
}
