// Stand-in for the Facebook SDK's CallbackManager (Facebook sign-in is an outside service). The
// stand-in login answers without a Facebook activity (see login.LoginManager), so no activity
// result is ever its own.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
