/*
 * Binds five chat-screen views to ChatActivity fields: message input, chronometer, voice-message
 * layout, send button and message list. No listeners are attached, so unbind only nulls those
 * fields and the stored activity reference.
 */
package com.telvolio.screens.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontEditText;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity chatActivity;

    /**
     * Each lookup is a required one, so a view missing from the layout or of the wrong type makes
     * construction fail instead of leaving a null field.
     */
    public ChatActivity_ViewBinding(ChatActivity chatActivity, View view) {
        this.chatActivity = chatActivity;
        chatActivity.messageEdit = Utils.findRequiredViewAsType(view, R.id.messageEdit, "field 'messageEdit'", FontEditText.class);
        chatActivity.chronometer = Utils.findRequiredViewAsType(view, R.id.chronometer, "field 'chronometer'", Chronometer.class);
        chatActivity.voiceMsgLayout = Utils.findRequiredViewAsType(view, R.id.voiceMsgLayout, "field 'voiceMsgLayout'", FrameLayout.class);
        chatActivity.chatSendButton = Utils.findRequiredViewAsType(view, R.id.chatSendButton, "field 'chatSendButton'", ImageView.class);
        chatActivity.messagesContainer = Utils.findRequiredViewAsType(view, R.id.messagesContainer, "field 'messagesContainer'", RecyclerView.class);
    }

            @Override
            public void unbind() {
                ChatActivity chatActivity = this.chatActivity;
                // Unbinding is one-shot: after the first call the reference is null and any repeat
                // call throws.
                if (chatActivity == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                // The reference is cleared before the fields, so the binding holds nothing back to
                // the activity once unbind returns.
                this.chatActivity = null;
                chatActivity.messageEdit = null;
                chatActivity.chronometer = null;
                chatActivity.voiceMsgLayout = null;
                chatActivity.chatSendButton = null;
                chatActivity.messagesContainer = null;

    }
}
