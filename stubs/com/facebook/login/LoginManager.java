// Stand-in for the Facebook SDK's LoginManager (Facebook sign-in is an outside service). A login
// always signs in the stand-in account (com/facebook/facebook-account.json): on the main looper it
// sets a fresh AccessToken and the Profile and hands a LoginResult to the registered callback.
// logOut clears both.
package com.facebook.login;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.StandInAccount;

import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = StandInAccount.get();
            AccessToken token = new AccessToken("EAA" + UUID.randomUUID().toString().replace("-", ""), me.optString("id"));
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(me.optString("first_name"), me.optString("last_name"),
                    Uri.parse(me.optString("picture"))));
            if (target != null) target.onSuccess(new LoginResult(token));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
