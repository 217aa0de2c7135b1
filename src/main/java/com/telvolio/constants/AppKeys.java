package com.telvolio.constants;

/**
 * Keys the app sends to outside services. googleApiKey is a placeholder that the backend
 * stand-in accepts; lastSmsVerificationCode holds the code last read from a verification SMS.
 */
public final class AppKeys {

    public static final String googleApiKey = "alianza-maps-key";
    public static String lastSmsVerificationCode = "";
}
