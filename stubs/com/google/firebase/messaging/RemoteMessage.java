// Stand-in for Firebase Cloud Messaging's RemoteMessage (the served client needs Google's push
// servers and AndroidX). The host builds it from a Bundle as FCM delivers it: "from" is the
// sender, every other key (except "google."/"gcm." ones) is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }
}
