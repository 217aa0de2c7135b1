/*
 * Holds the fields of one notification. Setters store values as given, and two getters substitute
 * defaults for blank input through Commons Lang StringUtils.
 */
package com.telvolio.models.data;

import org.apache.commons.lang.StringUtils;

public class NotificationData {
    private String imageLink;
    private String message;
    private String promo;
    private String launchUrl;
    private String title;
    private String lang;

    /**
     * Falls back to an empty string when StringUtils.isNotBlank rejects the stored link.
     */
    public String getImageLink() {
        // For example, null, "" and "  " all come back as "", so callers never receive null from
        // this getter.
        return StringUtils.isNotBlank(imageLink) ? imageLink : "";
    }

    public String getLang() {
        return lang;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getPromo() {
        return promo;
    }

    /**
     * Falls back to the literal "Notification" when StringUtils.isNotBlank rejects the stored title.
     */
    public String getTitle() {
        // Example: a title of "   " or null reads back as "Notification", while " Hi " is returned
        // unchanged, spaces included.
        return StringUtils.isNotBlank(title) ? title : "Notification";
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
