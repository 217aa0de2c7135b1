/*
 * Holds one day entry for a date picker: month text, day number text, day name, the java.util.Date
 * it stands for, and a selection flag. It implements Serializable, and every field type it holds
 * is serializable. Its accessors add no logic.
 */
package com.telvolio.models.data;

import java.io.Serializable;
import java.util.Date;

public class CalendarData implements Serializable {
    private String month;
    private String dayValue;
    private String dayName;
    /**
     * Despite its name, this holds a Date object, not text.
     */
    private Date dateString;
    private boolean selected;

    public Date getDateString() {
        return dateString;
    }

    public String getDayName() {
        return dayName;
    }

    public String getDayValue() {
        return dayValue;
    }

    public String getMonth() {
        return month;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDateString(Date dateString) {
        this.dateString = dateString;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDayValue(String dayValue) {
        this.dayValue = dayValue;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
