package com.telvolio.services;

import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.common.AppUtils;
import com.telvolio.models.response.UpdateRegIDResponse;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Overrides onTokenRefresh() only to call the superclass. The callback just logs whether a registration ID
 * update succeeded.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

	private ApiResponseListenerAdapter regIdCallback =
			new ApiResponseListenerAdapter() {

				@Override
				public void onRegIdUpdated(UpdateRegIDResponse regIDResponse) {
					AppUtils.logMessage("FCM", "ID UPDATED");
				}

				@Override
				public void onStringResult(String errorMessage) {
					AppUtils.logMessage("ERROR", " Updating FCM ID");
				}

			};

	@Override
	public void onTokenRefresh() {
		super.onTokenRefresh();
	}
}
