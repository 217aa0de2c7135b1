/*
 * Started service that starts MyFirebaseMessagingService on every start command; onBind returns
 * null, so it cannot be bound.
 */
package com.telvolio.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ContCreateTokenService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startService(new Intent(this, MyFirebaseMessagingService.class));

		// After the process is killed, the system restarts the service and redelivers the last
		// intent.
		return START_REDELIVER_INTENT;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
