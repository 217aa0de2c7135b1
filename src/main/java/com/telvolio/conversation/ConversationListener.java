/*
 * Receives chat results from ConversationService. Its callback picks the method by the response's
 * runtime type and skips delivery entirely while no listener is set, such as after disconnect.
 */
package com.telvolio.conversation;

import com.telvolio.models.data.SendMessageResponse;
import com.telvolio.models.response.ConversationChatResponse;
import com.telvolio.models.response.ConversationResponse;
import com.telvolio.models.response.GetConversationIdResponse;
import com.telvolio.models.response.UpdateConversationStatusResponse;
import com.telvolio.models.response.UploadAudioFile;

/**
 * Conversation API Listener
 */
public interface ConversationListener {

    /**
     * Gets the request code and message from ConversationService's error callback; there is no
     * separate code-only error method.
     */
    void onError (int error, String message);

    void onSendMessage(SendMessageResponse response);

    void onChatLoaded(ConversationChatResponse response);

    void onConversationLoaded(ConversationResponse response);

    void onConversationIdLoaded(GetConversationIdResponse response);

    void onStatusUpdated(UpdateConversationStatusResponse response);

    void onAudioUploaded(UploadAudioFile response);

    void onSuccess();
}
