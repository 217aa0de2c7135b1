/*
 * Implements every ConversationListener method with an empty body, so a caller of
 * ConversationService can pass a subclass that overrides only the events it handles.
 */
package com.telvolio.conversation;

import com.telvolio.models.data.SendMessageResponse;
import com.telvolio.models.response.ConversationChatResponse;
import com.telvolio.models.response.ConversationResponse;
import com.telvolio.models.response.GetConversationIdResponse;
import com.telvolio.models.response.UpdateConversationStatusResponse;
import com.telvolio.models.response.UploadAudioFile;

/**
 * Adapter
 */
public class ConversationListenerAdapter implements ConversationListener{
    /**
     * Errors are swallowed by default. Override this to learn that a send, load or upload failed.
     */
    @Override
    public void onError(int error, String message) {

    }

    @Override
    public void onSendMessage(SendMessageResponse response) {

    }

    @Override
    public void onChatLoaded(ConversationChatResponse response) {

    }

    @Override
    public void onConversationLoaded(ConversationResponse response) {

    }

    @Override
    public void onConversationIdLoaded(GetConversationIdResponse response) {

    }

    @Override
    public void onStatusUpdated(UpdateConversationStatusResponse response) {

    }

    @Override
    public void onAudioUploaded(UploadAudioFile response) {

    }

    /**
     * No-op completion; ConversationService forwards its onSuccess here.
     */
    @Override
    public void onSuccess() {

    }
}
