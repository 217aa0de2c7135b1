/*
 * Top-level container pairing the Settings object with preset messages and a list of preset
 * ratings; each is a plain field, set and read as given.
 */
package com.telvolio.models.data;

import java.util.ArrayList;

public class SettingsData {

    private Predefine_messages predefine_messages;
    /**
     * Null, not empty, when Gson finds no predefine_rating key, so check it before iterating.
     */
    private ArrayList<Predefine_rating> predefine_rating;
    private Settings settings;

    public Predefine_messages getPredefine_messages() {
        return predefine_messages;
    }

    public ArrayList<Predefine_rating> getPredefine_rating() {
        return predefine_rating;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setPredefine_messages(Predefine_messages predefine_messages) {
        this.predefine_messages = predefine_messages;
    }

    public void setPredefine_rating(ArrayList<Predefine_rating> predefine_rating) {
        this.predefine_rating = predefine_rating;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
