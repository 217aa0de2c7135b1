package com.telvolio.models.response;

public class ConversationChatResponse extends CommonResponse {
}
