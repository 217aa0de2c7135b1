// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid): the served client needs
// Google's push servers and AndroidX. The token is made on the device (a random UUID) and kept
// for the life of the process; deleteInstanceId() drops it, so the next read makes a new one.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) token = UUID.randomUUID().toString();
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String t = getToken();
        return Tasks.forResult(() -> t);
    }

    public synchronized void deleteInstanceId() {
        token = null;
    }
}
