/*
 * Turns the socket into request/response calls and long-lived receivers for pushed events on the
 * passenger side. Connecting runs a handshake: once the socket connects, it emits update-socket
 * with the user's id, token and last known position. When the server replies on update-socket, an
 * optional status callback is told and ON_SOCKET_CONNECTED is posted on the EventBus. Each request
 * sends a payload on a named event and registers a one-shot ResponseReceiver on the same event
 * name, which parses the reply with Gson, maps failure codes and calls the ApiCallback. If the
 * socket is not connected, sendRequest connects, repeats the handshake and then sends.
 */
package com.telvolio.network.rest;

import android.content.Intent;

import com.alianza.passenger.R;
import com.telvolio.PassengerApp;
import com.telvolio.common.AppUtils;
import com.telvolio.common.NotificationHelper;
import com.telvolio.models.data.ReceivedMessage;
import com.telvolio.models.data.SendMessageResponse;
import com.telvolio.models.data.User;
import com.telvolio.models.response.CallResponse;
import com.telvolio.models.response.CancelTripResponse;
import com.telvolio.models.response.CommonResponse;
import com.telvolio.models.response.ConversationChatResponse;
import com.telvolio.models.response.DriverRemovedResponse;
import com.telvolio.models.response.FeedBackResponse;
import com.telvolio.models.response.GetConversationIdResponse;
import com.telvolio.models.response.NearByDriversResponse;
import com.telvolio.models.response.NextCallResponse;
import com.telvolio.models.response.RejectCallResponse;
import com.telvolio.models.response.ScheduleAlertResponse;
import com.telvolio.models.response.TrackingResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateDropOffResponse;
import com.telvolio.models.response.UpdateSocketId;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.callback.ApiCallback;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.StringCallback;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketRequests {

    /**
     * Created eagerly, so getInstance normally returns this object.
     */
    private static SocketRequests instance = new SocketRequests();
    private ChatReceiver chatReceiver;

    /**
     * Set by connect(StringCallback) and cleared by connect(); told when an update-socket
     * handshake completes, including handshakes that sendRequest starts.
     */
    private StringCallback statusListener;

    private interface ResponseMarker {
    }

    /**
     * Fires on connect and removes itself so it runs once. It registers a one-shot update-socket
     * listener before emitting update-socket, so the server's reply always finds a listener
     * waiting.
     */
    private Emitter.Listener socketListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            SocketManager.getInstance().removeListener("connect", this);
            SocketManager.getInstance().addListener("update-socket", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (args != null)
                        AppUtils.logMessage("Response at update-socket", args[0].toString());
                    SocketManager.getInstance().removeListener("update-socket", this);
                    if (statusListener != null) {
                        statusListener.onStringReceived("Socket ID updated.");
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post("ON_SOCKET_CONNECTED");
                }
            });
            SocketManager.getInstance().emit("update-socket", buildAuthPayload());
        }
    };

    private SocketRequests() {
    }

    public static SocketRequests getInstance() {
        if (instance == null)
            instance = new SocketRequests();
        return instance;
    }

    /**
     * Stores the callback for the handshake reply, then starts connecting; socketListener finishes
     * the handshake.
     */
    public void connect(StringCallback statusListener) {
        try {
            this.statusListener = statusListener;
            SocketManager.getInstance().connectWith(socketListener);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same as connect(StringCallback) but drops any earlier status callback, so no one is told
     * when the handshake finishes.
     */
    public void connect() {
        try {
            statusListener = null;
            SocketManager.getInstance().connectWith(socketListener);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * register a receiver that waits for schedule booking alert on socket
     *
     * @param receiverCallback Result of the request
     */
    public void registerScheduleAlertReceiver(ApiCallback receiverCallback) {
        try {
            // Because addListener skips events that already have a listener, a second registration
            // leaves the first callback in place.
            SocketManager.getInstance().addListener("schedule-alert", new ScheduleAlertReceiver(receiverCallback));
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }




    /**
     * register a receiver that waits for trip notification on socket
     *
     * @param receiverCallback Result of the request
     */
    public void registerTripReceivers(ApiCallback receiverCallback) {
        try {
            // Existing trip and tracking listeners are removed first so the new callback replaces
            // the old one; otherwise addListener would ignore the new receivers.
            SocketManager.getInstance().removeListeners("trip-notification");
            SocketManager.getInstance().removeListeners("track-notification");
            SocketManager.getInstance().addListener("trip-notification", new TripStatusReceiver(receiverCallback));
            SocketManager.getInstance().addListener("track-notification", new TrackingReceiver(receiverCallback));
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * register a receiver that waits for drivers removed from the near drivers
     *
     * @param receiverCallback Result of the request
     */
    public void registerNearDriversReceiver(ApiCallback receiverCallback) {
        try {
            // A second registration is ignored while a listener exists; removeNearDrivers clears
            // it.
            SocketManager.getInstance().addListener("remove-near-drivers", new DriverRemovedReceiver(receiverCallback));
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Builds the update-socket body: user id and token from preferences, user type "p", and
     * latitude and longitude converted to strings. A JSONException is printed and the fields put
     * so far are returned.
     */
    private JSONObject buildAuthPayload() {
        User user = AppPrefs.getUser();
        JSONObject payload = new JSONObject();
        try {
            payload.put("_id", user.get_id());
            payload.put("token_id", user.getToken_id());
            payload.put("uType", "p");
            payload.put("lat", "" + AppPrefs.getLatitude());
            payload.put("lng", "" + AppPrefs.getLongitude());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return payload;
    }

    /**
     * unregister the receivers of removed near drivers
     *
     */
    public void removeNearDrivers() {
        try {
            SocketManager.getInstance().removeListeners("remove-near-drivers");
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * call driver
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void callDriver(ApiCallback receiverCallback, JSONObject payload) {
        // Failures with any code other than 401 reach the callback's onError as code 778.
        sendRequest(new ResponseReceiver("call-driver-2",
                CallResponse.class, receiverCallback), payload);
    }

    /**
     * get near by drivers to passenger current location
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void getNearDrivers(ApiCallback receiverCallback, JSONObject payload) {
        // Failures with codes other than 401 and 800 become code 777 and are delivered through
        // onResponse, not onError.
        sendRequest(new ResponseReceiver("get-near-drivers",
                NearByDriversResponse.class, receiverCallback), payload);
    }

    /**
     * fetch next call drivers
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void requestNextCall(ApiCallback receiverCallback, JSONObject payload) {
        // Failures with any code other than 401 are reported as error 776.
        sendRequest(new ResponseReceiver("next-call-2",
                NextCallResponse.class, receiverCallback), payload);
    }

    /**
     * register a receiver that waits for a driver to reject the request/call
     *
     * @param receiverCallback Result of the request
     */
    public void registerDriverReceiver(ApiCallback receiverCallback) {
        try {
            // Every pushed rejection is parsed and forwarded, whatever its success flag; a second
            // registration is ignored while one exists.
            SocketManager.getInstance().addListener("driverReceiver", new RejectCallReceiver(receiverCallback));
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * fetch conversation id
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void getConversationId(ApiCallback receiverCallback, JSONObject payload) {
        sendRequest(new ResponseReceiver("get-my-conversation",
                GetConversationIdResponse.class, receiverCallback), payload);
    }

    /**
     * get conversation detail
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void getConversationInfo(ApiCallback receiverCallback, JSONObject payload) {
        sendRequest(new ResponseReceiver("get-conversation-info",
                ConversationChatResponse.class, receiverCallback), payload);
    }

    /**
     * register a receiver that waits for a chat message from server
     *
     * @param receiverCallback Result of the request
     */
    public void registerChatReceiver(ApiCallback receiverCallback) {
        try {
            // Kept in a field so stopChatReceiver can later remove this same listener object.
            chatReceiver = new ChatReceiver(receiverCallback);
            SocketManager.getInstance().addListener("chat-receiver", chatReceiver);
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * unregister a receiver that waits for a chat message from server
     */
    public void stopChatReceiver() {
        try {
            // Removes only the receiver stored by the latest registerChatReceiver call, and
            // nothing when the event has no listeners.
            SocketManager.getInstance().removeListener("chat-receiver", chatReceiver);
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * send message to other party
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void sendMessage(ApiCallback receiverCallback, JSONObject payload) {
        sendRequest(new ResponseReceiver("send-message",
                SendMessageResponse.class, receiverCallback), payload);
    }

    /**
     * User request cancel ride
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void cancelTrip(ApiCallback receiverCallback, JSONObject payload) {
        // No code mapping applies here, so failures reach onError with the server's own code and
        // message.
        sendRequest(new ResponseReceiver("trip-passengerCancelTrip",
                CancelTripResponse.class, receiverCallback), payload);
    }

    /**
     * update drop-off address of the trip
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void updateDropOff(ApiCallback receiverCallback, JSONObject payload) {
        sendRequest(new ResponseReceiver("trip-endaddress",
                UpdateDropOffResponse.class, receiverCallback), payload);
    }

    /**
     * send trip feedback
     *
     * @param receiverCallback Result of the request
     * @param payload          Payload to be sent in socket request
     */
    public void sendFeedback(ApiCallback receiverCallback, JSONObject payload) {
        sendRequest(new ResponseReceiver("trip-passengerFeedback",
                FeedBackResponse.class, receiverCallback), payload);
    }

    /**
     * Registers the reply receiver before emitting so a fast reply is not missed. If the event
     * already has a listener, the new receiver is not added and that earlier listener gets the
     * reply. When emit returns false, it connects, runs the update-socket handshake and then emits
     * the same payload once more; the receiver registered here takes that reply.
     */
    private void sendRequest(ResponseReceiver responseReceiver, final JSONObject payload) {
        if (SocketManager.getInstance() != null) {
            SocketManager.getInstance().addListener(responseReceiver.requestName, responseReceiver);

            if (!SocketManager.getInstance().emit(responseReceiver.requestName, payload)) {
                SocketManager.getInstance().connectWith(new Emitter.Listener() {

                    @Override
                    public void call(Object... args) {
                        SocketManager.getInstance().removeListener("connect", this);
                        SocketManager.getInstance().addListener("update-socket", new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                if (args != null)
                                    AppUtils.logMessage("Response at update-socket", args[0].toString());
                                SocketManager.getInstance().removeListener("update-socket", this);
                                // The original request is resent only after the server has
                                // answered update-socket for the new connection.
                                SocketManager.getInstance().emit(responseReceiver.requestName, payload);
                                AppUtils.logMessage("Request at : " + responseReceiver.requestName, payload.toString());
                                if (statusListener != null) {
                                    statusListener.onStringReceived("Socket ID updated.");
                                }
                                org.greenrobot.eventbus.EventBus.getDefault().post("ON_SOCKET_CONNECTED");
                            }
                        });
                        SocketManager.getInstance().emit("update-socket", buildAuthPayload());
                    }
                });
            } else {
                AppUtils.logMessage("Request at : " + responseReceiver.requestName, payload.toString());
            }
        }
    }

    /**
     * One-shot listener for a request's reply, registered under the same event name the request
     * was sent on.
     */
    private class ResponseReceiver implements Emitter.Listener, ResponseMarker {
        private ApiCallback callback;
        private Class<?> responseType;
        private String requestName;

        ResponseReceiver(String requestName, Class<?> responseType, ApiCallback socketCallback) {
            setResponseType(responseType);
            callback = socketCallback;
            this.requestName = requestName;
        }

        public void setResponseType(Class<?> responseType) {
            this.responseType =
                    responseType;
        }

        @Override
        public void call(Object... args) {
            String response = args[0].toString();
            AppUtils.logMessage("Server Response " + requestName, response);
            Gson gson = new Gson();
            try {
                Object processed = gson.fromJson(response, responseType);
                // Only CommonResponse subclasses other than UpdateSocketId are handled; for any
                // other parsed type nothing is delivered and the receiver stays registered.
                if (processed instanceof CommonResponse && !(processed instanceof UpdateSocketId)) {
                    CommonResponse commonResponse = (CommonResponse) processed;
                    // VehicleListResponse failures skip the code mapping and go to onResponse like
                    // successes.
                    if (!commonResponse.isSuccess() && !(processed instanceof VehicleListResponse)) {
                        // failed requests get request-specific error codes; 777 is passed on as a response
                        int errorCode = commonResponse.getCode();
                        // Example: a NearByDriversResponse failing with code 500 becomes 777 and
                        // goes to onResponse, while 401 or 800 reaches onError unchanged. A
                        // CallResponse failing with 500 reaches onError as 778, and other response
                        // types keep the server's code.
                        if (processed instanceof NearByDriversResponse) {
                            if (commonResponse.getCode() != 401 && commonResponse.getCode() != 800) {
                                errorCode = 777;
                            }
                        } else if (processed instanceof CallResponse) {
                            if (commonResponse.getCode() != 401)
                                errorCode = 778;
                        } else if (processed instanceof NextCallResponse) {
                            if (commonResponse.getCode() != 401)
                                errorCode = 776;
                        }
                        // 777 is the one code sent to onResponse, so a failure of any other type
                        // whose server code is already 777 is delivered there too.
                        if (errorCode == 777) {
                            callback.onResponse(processed);
                        } else {
                            callback.onError(errorCode, commonResponse.getMessage());
                        }
                    } else {
                        callback.onResponse(processed);
                    }

                    // Removing the receiver after delivery makes it one-shot, so the next request
                    // on this event can register its own.
                    SocketManager.getInstance().removeListener(requestName, this);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                // A parse failure or an exception from the callback is reported as code 0 with the
                // generic message, and the receiver is removed.
                callback.onError(0, PassengerApp.getAppContext().getString(R.string.unable_to_process_request));
                SocketManager.getInstance().removeListener(requestName, this);
            }
        }
    }

    /**
     * Forwards only successful removal notices; failed notices and parse errors produce no
     * callback.
     */
    private class DriverRemovedReceiver implements Emitter.Listener {
        private ApiCallback callback;

        DriverRemovedReceiver(ApiCallback socketCallback) {
            callback = socketCallback;
        }

        @Override
        public void call(Object... args) {
            String response = args[0].toString();
            AppUtils.logMessage("Partner Removed", response);
            Gson gson = new Gson();
            try {
                DriverRemovedResponse res = gson.fromJson(response, DriverRemovedResponse.class);
                if (res.isSuccess()) {
                    callback.onResponse(res);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Forwards every parsed alert regardless of its success flag; parse errors are only printed.
     */
    private class ScheduleAlertReceiver implements Emitter.Listener {
        private ApiCallback callback;

        ScheduleAlertReceiver(ApiCallback socketCallback) {
            callback = socketCallback;
        }

        @Override
        public void call(Object... args) {
            String response = args[0].toString();
            AppUtils.logMessage("SCHEDULE_ALERT", response);
            Gson gson = new Gson();
            try {
                ScheduleAlertResponse res = gson.fromJson(response, ScheduleAlertResponse.class);
                callback.onResponse(res);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private class TrackingReceiver implements Emitter.Listener {
        private ApiCallback callback;

        TrackingReceiver(ApiCallback socketCallback) {
            callback = socketCallback;
        }

        @Override
        public void call(Object... args) {
            String response = args[0].toString();
            AppUtils.logMessage("Location Coordinates", "" + response);
            Gson gson = new Gson();
            try {
                TrackingResponse res = gson.fromJson(response, TrackingResponse.class);
                // Failures go to onError with the server's code and message.
                if (res.isSuccess()) {
                    callback.onResponse(res);
                } else {
                    String message = res.getMessage();
                    callback.onError(res.getCode(), message);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private class TripStatusReceiver implements Emitter.Listener {
        private ApiCallback callback;

        TripStatusReceiver(ApiCallback socketCallback) {
            callback = socketCallback;
        }

        @Override
        public void call(Object... args) {
            String response = args[0].toString();
            AppUtils.logMessage("Trip Status", response);
            Gson gson = new Gson();
            try {
                TripStatusResponse res = gson.fromJson(response, TripStatusResponse.class);
                // A notice whose message is "Driver Rejected Trip", in any letter case, is dropped
                // before the success check; a null message throws inside the try, so nothing is
                // delivered.
                if (res.getMessage().equalsIgnoreCase("Driver Rejected Trip"))
                    return;
                if (res.isSuccess()) {
                    callback.onResponse(res);
                } else {
                    String message = res.getMessage();
                    callback.onError(res.getCode(), message);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    private class RejectCallReceiver implements Emitter.Listener {
        private ApiCallback callback;

        RejectCallReceiver(ApiCallback socketCallback) {
            callback = socketCallback;
        }

        @Override
        public void call(Object... args) {
            String response = args[0].toString();
            AppUtils.logMessage("Reject Receiver", "" + response);
            Gson gson = new Gson();
            try {
                RejectCallResponse res = gson.fromJson(response, RejectCallResponse.class);
                callback.onResponse(res);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Ignores its callback; instead it shows a notification and sends a broadcast for each new
     * chat message.
     */
    private class ChatReceiver implements Emitter.Listener {

        ChatReceiver(ApiCallback socketCallback) {
        }

        @Override
        public void call(Object... args) {
            String message = args[0].toString();
            AppUtils.logMessage("CHAT MESSAGE RECEIVED....", message);
            Gson gson = new Gson();
            ReceivedMessage msg = gson.fromJson(message, ReceivedMessage.class);
            try {
                // A message whose id matches the last stored id, ignoring case, is a duplicate and
                // is dropped.
                if (!AppPrefs.getLastMessageId().equalsIgnoreCase(msg.getData().getMessageId())) {
                    // The notification appears only when the chat screen is not in the foreground;
                    // the broadcast is sent either way.
                    if (!AppPrefs.isChatForeground()) {
                        NotificationHelper.showChatMessage(PassengerApp.getAppContext(), msg);
                    }
                    // The action is set both as the intent action and as an extra, so receivers
                    // can match on either.
                    Intent intent = new Intent("BROADCAST_MESSAGE_RECEIVE");
                    intent.putExtra("action", "BROADCAST_MESSAGE_RECEIVE");
                    intent.putExtra("msg", msg);
                    PassengerApp.getAppContext().getApplicationContext().sendBroadcast(intent);
                    // Stored after the broadcast so a repeated delivery of the same message is
                    // skipped.
                    AppPrefs.setLastMessageId(msg.getData().getMessageId());

                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
