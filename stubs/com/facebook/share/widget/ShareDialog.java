// Stand-in for the Facebook SDK's ShareDialog (Facebook sharing is an outside service): show()
// posts nothing anywhere; it starts a plain ACTION_SEND text intent with the quote and the link.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;

    public enum Mode { AUTOMATIC }

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void show(ShareLinkContent content, Mode mode) {
        String text = content.getQuote() == null ? "" : content.getQuote() + "\n";
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text + content.getContentUrl()));
    }
}
