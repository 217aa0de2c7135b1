package com.telvolio.models.response;

import com.telvolio.models.data.ChatMessage;

import java.util.List;

/**
 * Reply of get-conversation-info: the conversation's messages, oldest first.
 */
public class ConversationChatResponse extends CommonResponse {
    private List<ChatMessage> data;

    public List<ChatMessage> getData() {
        return data;
    }
}
