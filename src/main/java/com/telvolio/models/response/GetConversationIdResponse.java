package com.telvolio.models.response;

public class GetConversationIdResponse extends CommonResponse {
}
