// Stand-in for Firebase's FirebaseInstanceIdService: no served firebase-iid version has it (and the
// served ones need AndroidX and Google's push servers). A plain Service with the token callback.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
