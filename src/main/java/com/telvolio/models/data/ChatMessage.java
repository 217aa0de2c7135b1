/*
 * Gson model of one chat message. SerializedName annotations map the JSON's snake_case keys onto
 * the field names. isSent, status and textInfo have no annotation, so they match JSON keys of the
 * same name. Its accessors add no logic.
 */
package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMessage implements Serializable {
    @SerializedName("message")
    private String message;
    @SerializedName("message_type")
    private String messageType;
    /**
     * The JSON key "sender" holds only an id string. The sender object itself comes from
     * "driver_id".
     */
    @SerializedName("sender")
    private String senderId;
    @SerializedName("_id")
    private String messageId;
    @SerializedName("created_at")
    private String time;
    @SerializedName("conversation_id")
    private String conversationId;
    /**
     * The object under "driver_id" fills the Sender-typed field, and "passenger_id" below fills
     * the Receiver-typed field.
     */
    @SerializedName("driver_id")
    private Sender sender;
    @SerializedName("passenger_id")
    private Receiver receiver;
    /**
     * The accessors are isSent and setSent, not getters, while Gson looks for the JSON key
     * "isSent".
     */
    private boolean isSent;
    private String status;
    private String textInfo;

    public String getConversationId() {
        return conversationId;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    public Sender getSender() {
        return sender;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getStatus() {
        return status;
    }

    public String getTextInfo() {
        return textInfo;
    }

    public String getTime() {
        return time;
    }

    public boolean isSent() {
        return isSent;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSent(boolean sent) {
        isSent = sent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTextInfo(String textInfo) {
        this.textInfo = textInfo;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
