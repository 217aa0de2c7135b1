/*
 * Mutable holder for one language choice: a display title, an icon Drawable, a code string and a
 * selection flag, each read and written through plain getters and setters with no checks.
 */
package com.telvolio.models.data;

import android.graphics.drawable.Drawable;

public class LanguageDataModel {

    private String languageTitle;
    private Drawable languageIcon;
    private String languageCode;
    /**
     * Starts false until setSelected(true) is called; nothing here clears other entries.
     */
    private boolean isSelected;


    public String getLanguageCode() {
        return languageCode;
    }

    public Drawable getLanguageIcon() {
        return languageIcon;
    }

    public String getLanguageTitle() {
        return languageTitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageIcon(Drawable languageIcon) {
        this.languageIcon = languageIcon;
    }

    public void setLanguageTitle(String languageTitle) {
        this.languageTitle = languageTitle;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
