// Part of the Facebook SDK stand-in (Facebook sign-in is an outside service): the one account
// that every stand-in login signs in as, read once from the class-path resource
// com/facebook/facebook-account.json (id, first_name, last_name, name, email, picture). A picture
// given as a path is served by the backend stand-in, so it is resolved against alianza.server.url.
package com.facebook;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StandInAccount {
    private static JSONObject account;

    public static synchronized JSONObject get() {
        if (account == null) {
            try (InputStream in = StandInAccount.class.getResourceAsStream("facebook-account.json")) {
                account = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (account.optString("picture").startsWith("/"))
                    account.put("picture", System.getProperty("alianza.server.url", "http://127.0.0.1:8099") + account.getString("picture"));
            } catch (Exception e) {
                throw new IllegalStateException("facebook-account.json not on the class path", e);
            }
        }
        return account;
    }
}
