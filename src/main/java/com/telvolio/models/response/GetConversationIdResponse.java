package com.telvolio.models.response;

/**
 * Reply of get-my-conversation: the conversation of the trip, made on first request.
 */
public class GetConversationIdResponse extends CommonResponse {
    private Conversation data;

    public Conversation getData() {
        return data;
    }

    /** The conversation of a trip between its driver and its passenger. */
    public static class Conversation {
        private String _id;
        private String tid;
        private String driver_id;
        private String passenger_id;

        public String get_id() {
            return _id;
        }
    }
}
