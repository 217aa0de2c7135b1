package com.telvolio.conversation;

import android.content.Context;

import com.telvolio.api.PassengerApiRepository;
import com.telvolio.callback.ApiCallback;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.SendMessageResponse;
import com.telvolio.models.response.ConversationChatResponse;
import com.telvolio.models.response.ConversationResponse;
import com.telvolio.models.response.GetConversationIdResponse;
import com.telvolio.models.response.UpdateConversationStatusResponse;
import com.telvolio.models.response.UploadAudioFile;
import com.telvolio.network.rest.SocketRequests;
import com.telvolio.screens.helpers.AppPrefs;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversation
 */

public class ConversationService {
    /**
     * Each instance keeps its own listener. Whichever connect or request call ran last on this
     * instance receives its later responses, including chat events from the socket.
     */
    private SocketRequests chatConnection;
    private ConversationListener listener;
    private Context context;
    private PassengerApiRepository apiService;
    /**
     * Routes each response to the listener method for its runtime type. A response of any other
     * type is ignored.
     */
    private ApiCallback responseCallback = new ApiCallback() {
        @Override
        public void onResponse(Object response) {
            if (listener == null) return;
            if (response instanceof ConversationResponse) {
                listener.onConversationLoaded((ConversationResponse) response);
            } else if (response instanceof SendMessageResponse) {
                listener.onSendMessage((SendMessageResponse) response);
            } else if (response instanceof ConversationChatResponse) {
                listener.onChatLoaded((ConversationChatResponse) response);
            } else if (response instanceof UpdateConversationStatusResponse) {
                listener.onStatusUpdated((UpdateConversationStatusResponse) response);
            } else if (response instanceof GetConversationIdResponse) {
                listener.onConversationIdLoaded((GetConversationIdResponse) response);
            } else if (response instanceof UploadAudioFile) {
                listener.onAudioUploaded((UploadAudioFile) response);
            }
        }

        @Override
        public void onError(int requestCode, String message) {
            if (listener != null) listener.onError(requestCode, message);

        }

        // Error codes that arrive here are discarded and never reach the listener.
        @Override
        public void onErrorCode(int errorCode) {

        }
        @Override
        public void onSuccess() {
            if (listener != null) listener.onSuccess();
        }
    };

    public ConversationService() {
        chatConnection = SocketRequests.getInstance();
        apiService = new PassengerApiRepository();
    }


    /**
     * Register listeners for chat events
     *
     * @param listener : Listener for response data
     */
    public void connect(ConversationListener listener) {
        this.listener = listener;
        // Chat events pushed over the socket arrive through the same callback as request replies,
        // so they are dispatched by type in the same way.
        chatConnection.registerChatReceiver(responseCallback);
    }

    /**
     * Stops receiving chat events
     */
    public void disconnect() {
        // The stored listener is cleared after stopping; a later connect or request sets it again.
        chatConnection.stopChatReceiver();
        listener = null;
    }

    /**
     * Upload audio file
     *
     * @param context  : Context for internet message
     * @param listener : Listener for response data
     * @param file     : Audio file to be uploaded
     */
    public void uploadAudio(Context context, ConversationListener listener, File file) {
        // When the network check fails, the method returns before storing the context or listener,
        // and no callback fires.
        if (!AppUtils.isNetworkAvailable(context, true)) return;
        this.context = context;
        this.listener = listener;
        apiService.uploadAudioFile(this.context, responseCallback, file);
    }

    /**
     * Get details of conversation screen
     *
     * @param context        : Context
     * @param listener       : Listener for response data
     * @param conversationId : Id of the conversation
     */
    public void loadConversation(Context context, ConversationListener listener, String conversationId) {
        this.context = context;
        this.listener = listener;

        // A JSONException is only printed. The request is still sent with whatever keys were added
        // before it.
        JSONObject mainObj = new JSONObject();
        try {
            // AppPrefs.getUser() must return a user here. A null user throws before anything is
            // sent, and the JSONException catch does not handle that.
            mainObj.put("token_id", AppPrefs.getUser().getToken_id());
            // Every request built by this class sends uType "p".
            mainObj.put("uType", "p");
            mainObj.put("_id", AppPrefs.getUser().get_id());
            mainObj.put("conversation_id", conversationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatConnection.getConversationInfo(responseCallback, mainObj);
    }


    /**
     * Start / Create conversation
     *
     * @param context  : Context
     * @param listener : Listener for response data
     * @param driverId : Driver id
     * @param tid      : Trip id
     */
    public void startConversation(Context context, ConversationListener listener, String driverId, String tid) {
        this.context = context;
        this.listener = listener;

        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("token_id", AppPrefs.getUser().getToken_id());
            // _id and passenger_id below both carry the current user's id.
            mainObj.put("_id", AppPrefs.getUser().get_id());
            mainObj.put("tid", tid);
            mainObj.put("uType", "p");
            mainObj.put("driver_id", driverId);
            mainObj.put("passenger_id", AppPrefs.getUser().get_id());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatConnection.getConversationId(responseCallback, mainObj);
    }


    /**
     * Send a message
     *
     * @param context        : Context
     * @param listener       : Listener for response data
     * @param message        : Message body
     * @param conversationId : Id of the conversation
     * @param receiverId     : Id of the receiver
     * @param messageType    : Type of message
     * @param tid            : Trip id
     */
    public void sendMessage(Context context, ConversationListener listener, String message, String conversationId, String receiverId, String messageType, String tid) {
        this.context = context;
        this.listener = listener;

        JSONObject mainObj = new JSONObject();
        try {
            // The message body and message_type are forwarded exactly as given.
            mainObj.put("_id", AppPrefs.getUser().get_id());
            mainObj.put("token_id", AppPrefs.getUser().getToken_id());
            mainObj.put("tid", tid);
            mainObj.put("uType", "p");
            mainObj.put("receiver_id", receiverId);
            mainObj.put("conversation_id", conversationId);
            mainObj.put("message_type", messageType);
            mainObj.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatConnection.sendMessage(responseCallback, mainObj);
    }
}
