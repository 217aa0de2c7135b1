/*
 * Handles Firebase token refreshes and data messages. A new token is stored and, for a logged-in
 * user, sent to the server. A data message is routed by its "event" value: 1 trip status, 2 chat,
 * 3 top-up, 4 admin notice, 15 schedule alert. Each case parses the "data" JSON string with Gson
 * into a model, updates AppPrefs, shows a notification through NotificationHelper and posts on the
 * default EventBus; chat messages go out as a broadcast instead. State shared with the rest of the
 * app lives in AppPrefs: user, credit, last chat ID, trip status and foreground flags.
 */
package com.telvolio.services;

import android.content.Intent;

import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.common.NotificationHelper;
import com.telvolio.models.data.NotificationData;
import com.telvolio.models.data.ReceivedMessage;
import com.telvolio.models.data.TopUpData;
import com.telvolio.models.data.User;
import com.telvolio.models.response.ScheduleAlertResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateRegIDResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private EventBus eventBus = EventBus.getDefault();

    @Override
    public void onNewToken(String regId) {
        super.onNewToken(regId);
        updateRegistrationId(regId);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        AppUtils.logMessage("FCM Msg From", remoteMessage.getFrom() + "");
        Gson gson = new Gson();
        // Messages are dropped for a logged-out user before anything is parsed.
        if (!AppPrefs.isLoginStatus()) {
            return;
        }

        NotificationHelper helper = new NotificationHelper(this);
        // Only data payloads are handled; a message with no data entries is just logged.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                AppUtils.logMessage("FCM Msg", remoteMessage.getData().toString());

                //message received from server
                switch (remoteMessage.getData().get("event")) {
                    case "3":
                        //inform the app about the payment
                        if (AppPrefs.isLoginStatus()) {
                            // Top-up is applied only when the payload _id matches the stored
                            // user's _id, ignoring case. The stored credit is replaced by the
                            // string form of the total, and a notification titled "Notification"
                            // carries the payload's message.
                            TopUpData topUpData = (gson.fromJson(
                                    remoteMessage.getData().get("data"), TopUpData.class));

                            if (AppPrefs.getUser().get_id().equalsIgnoreCase(topUpData.get_id())) {
                                User user = AppPrefs.getUser();
                                user.setCredit(String.valueOf(topUpData.getTotal()));
                                AppPrefs.saveUser(user);

                                NotificationData topUpNotification = new NotificationData();
                                topUpNotification.setTitle( "Notification");
                                topUpNotification.setMessage( topUpData.getMessage());
                                AppPrefs.setAdminMsg(topUpNotification);
                                helper.showAdminNotification(this, topUpNotification);
                                eventBus.post("checkNotification");
                            }
                        }
                        break;
                    case "4":
                        if (AppPrefs.isLoginStatus()) {
                            // Admin notice: the payload is stored as the latest admin message,
                            // shown, and followed by the "checkNotification" event.
                            NotificationData notificationData = (gson.fromJson(
                                    remoteMessage.getData().get("data"), NotificationData.class));
                            AppPrefs.setAdminMsg(notificationData);
                            helper.showAdminNotification(this, notificationData);
                            eventBus.post("checkNotification");
                        }
                        break;
                    case "2":
                        //chat message received..
                        ReceivedMessage message = gson.fromJson(remoteMessage.getData().get("data"),
                                ReceivedMessage.class);

                        try {
                            String lastMessage = AppPrefs.getLastMessageId();
                            // The duplicate check compares only with the single last stored ID.
                            // For messages A, A, B the second A is dropped, but for A, B, A the
                            // third is delivered again.
                            if (!lastMessage.equalsIgnoreCase(message.getData().getMessageId())) {
                                // The system notification is skipped while the chat screen is in
                                // the foreground; the broadcast is sent either way.
                                if(!AppPrefs.isChatForeground()){
                                    NotificationHelper.showChatMessage(this, message);
                                }

                                //only broadcast messages that were not received already
                                Intent chatIntent = new Intent("BROADCAST_MESSAGE_RECEIVE");
                                chatIntent.putExtra("action", "BROADCAST_MESSAGE_RECEIVE");
                                chatIntent.putExtra("msg", message);
                                this.sendBroadcast(chatIntent);

                                // The ID is saved only after the broadcast, so an exception
                                // earlier in the block leaves it unrecorded and a resend is
                                // processed again.
                                AppPrefs.setLastMessageId(message.getData().getMessageId());
                            }
                        }catch (Exception e){
                            // Any exception inside the block is printed, and the rest of this
                            // message's handling is skipped.
                            e.printStackTrace();
                        }
                        break;
                    case "1":
                        TripStatusResponse tripStatusResponse =
                                gson.fromJson(remoteMessage.getData().get("data"),
                                        TripStatusResponse.class);

                        // Trip status is saved and posted on EventBus in both branches; a system
                        // notification is added only when neither the trip screen nor the feedback
                        // screen is in the foreground.
                        if(tripStatusResponse != null){
                            AppPrefs.setTripStatus(tripStatusResponse);
                            if(!AppPrefs.isTripForeground() && !AppPrefs.isFeedbackForeground()){
                                eventBus.post(tripStatusResponse);
                                helper.showTripStatus(this, tripStatusResponse);
                            }else {
                                eventBus.post(tripStatusResponse);
                            }
                        }
                        break;
                    case "15":
                        if(AppPrefs.isLoginStatus()){
                            // Schedule alert: shown as a notification and followed by the
                            // "checkNotification" event; nothing is stored.
                            ScheduleAlertResponse scheduleAlert = (gson.fromJson(remoteMessage.getData().get("data"),
                                    ScheduleAlertResponse.class));
                            helper.showScheduleAlert(this, scheduleAlert);
                            eventBus.post("checkNotification");
                        }
                        break;
                }
        } else {
            AppUtils.logMessage("FCM Data", "Empty notification receive...");

        }
    }

    /**
     * Only logs the outcome of the server update; a failure is not retried.
     */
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

    /**
     * Saves the token even when logged out. The server is told only when a stored user exists and
     * login status is set, and the call sends that user's _id and token_id with the token.
     */
    private void updateRegistrationId(String newRegistrationId) {

        AppPrefs.setGcmId(newRegistrationId);
        User user = AppPrefs.getUser();
        if (user != null && AppPrefs.isLoginStatus()) {
            new ApiService().updateRegId(this, regIdCallback,
                    user.get_id(), newRegistrationId, user.getToken_id());
        }
    }
}
