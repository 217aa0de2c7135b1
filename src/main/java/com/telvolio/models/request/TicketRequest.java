/*
 * Adds travel ticket fields on top of CommonFormRequest's shared fields. Two fields are renamed,
 * numberOfPassengers to "travellers" and busTrain to "ticket_type", while date, from, time and to
 * use their own names as keys.
 */
package com.telvolio.models.request;

import com.google.gson.annotations.SerializedName;

public class TicketRequest extends CommonFormRequest{
    private String date;
    private String from;
    @SerializedName("travellers")
    private String numberOfPassengers;
    private String time;
    /**
     * The busTrain value is a free String, not an enum, so whatever is set here is sent unchanged.
     */
    @SerializedName("ticket_type")
    private String busTrain;
    private String to;

    public String getBusTrain() {
        return busTrain;
    }

    public String getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public String getNumberOfPassengers() {
        return numberOfPassengers;
    }

    public String getTime() {
        return time;
    }

    public String getTo() {
        return to;
    }

    public void setBusTrain(String busTrain) {
        this.busTrain = busTrain;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setNumberOfPassengers(String numberOfPassengers) {
        this.numberOfPassengers = numberOfPassengers;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
