/*
 * One chat message as delivered by the server, mapped by Gson and Serializable so it can pass
 * through Java serialization. Several JSON keys map onto fields whose names do not match them, and
 * a nested data field can carry another ReceivedMessage. status, textInfo and isSent have no
 * annotation and are mapped only by their own names.
 */
package com.telvolio.models.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceivedMessage implements Serializable {

    /**
     * receiver is filled from the JSON key passenger_id.
     */
    @SerializedName("passenger_id")
    private String receiver;

    @SerializedName("_id")
    private String messageId;

    /**
     * The naming is crossed: senderId reads the JSON key "sender", while the field named sender
     * below reads "driver_id". Check the annotation, not the field name, before using either.
     */
    @SerializedName("sender")
    private String senderId;

    @SerializedName("driver_id")
    private String sender;

    @SerializedName("conversation_id")
    private String conversationId;

    @SerializedName("message_type")
    private String messageType;

    @SerializedName("created_at")
    private String time;

    @SerializedName("message")
    private String message;
    /**
     * Package-private and unannotated; Gson fills it from a key named "data", letting one message
     * wrap another, and it stays null when that key is absent.
     */
    ReceivedMessage data;
    private String status;
    private String textInfo;
    /**
     * Primitive, so it defaults to false, never null, when unset.
     */
    private boolean isSent;

    public String getConversationId() {
        return conversationId;
    }

    public ReceivedMessage getData() {
        return data;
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

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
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

    public void setData(ReceivedMessage data) {
        this.data = data;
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

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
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
