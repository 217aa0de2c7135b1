/*
 * Forces a new Firebase registration token: on the IntentService worker thread it deletes the
 * current instance ID, then asks for a token again. Any failure is only printed.
 */
package com.telvolio.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

public class FetchNewRefreshToken extends IntentService {

	public FetchNewRefreshToken() {
		super(TAG);
	}

	public static final String TAG = FetchNewRefreshToken.class.getSimpleName();

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			FirebaseInstanceId.getInstance().deleteInstanceId();
			Log.e(TAG, "Getting new token");
			FirebaseInstanceId.getInstance().getToken();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
