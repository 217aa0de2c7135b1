// Stand-in for the Facebook SDK's GraphRequest (the Graph API is an outside service): /me is
// answered on the main looper from the stand-in account (com/facebook/facebook-account.json) with
// "id" and the requested "fields" (id and name when none are asked for).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = StandInAccount.get();
            JSONObject object = new JSONObject();
            try {
                object.put("id", me.get("id"));
                for (String field : parameters.getString("fields", "name").split(",")) {
                    if (me.has(field.trim())) object.put(field.trim(), me.get(field.trim()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onCompleted(object, new GraphResponse(object));
        });
    }
}
