package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.activities.ChatActivity;
import com.telvolio.screens.helpers.AppPrefs;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Chat with the driver of an accepted trip, text and voice. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /** A fresh install: the methods of a class share the app's statics. */
    @Before
    public void freshInstall() {
        AppPrefs.clearSession();
    }

    /** Logs in and books a ride through the ride screen that the driver accepts: the trip screen. */
    static Activity tripScreen(String number) {
        return Trips.book(number);
    }

    /** A control call that may not find its object yet: "" then. */
    static String call(String pathAndQuery) {
        try {
            return AppDriver.backend(pathAndQuery);
        } catch (AssertionError e) {
            return "";
        }
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static JSONArray serverMessages() throws Exception {
        return new JSONObject(AppDriver.backend("/control/chat")).getJSONArray("messages");
    }

    @Test
    public void chatWithDriver() throws Exception {
        tripScreen("5550121001");
        // On the trip screen the driver writes: a notification, whose tap opens the conversation.
        AppDriver.backend("/driver/chat?message=I%20am%20outside");
        AppDriver.waitUntil("the chat notification", () -> shadowOf(notifications()).getNotification(0) != null, 10000);
        Notification note = shadowOf(notifications()).getNotification(0);
        assertEquals("I am outside", shadowOf(note).getContentText().toString());
        Intent tap = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        Activity chat = AppDriver.start(tap);
        AppDriver.waitUntil("the past messages", () -> AppDriver.visibleTexts(chat).contains("I am outside"), 10000);

        // A text goes to the server; the driver's answer comes in over the socket while the chat is in front.
        ((TextView) chat.findViewById(R.id.messageEdit)).setText("Coming down");
        chat.findViewById(R.id.chatSendButton).performClick();
        AppDriver.waitUntil("the text on the server", () -> call("/control/chat").contains("Coming down"), 10000);
        AppDriver.backend("/driver/chat?message=Great");
        AppDriver.waitUntil("the driver's answer", () -> AppDriver.visibleTexts(chat).contains("Great"), 10000);
        assertEquals("I am outside", shadowOf(shadowOf(notifications()).getNotification(0)).getContentText().toString());

        // Holding the send button records a voice note (the device's microphone fills the file); letting go sends it.
        View send = chat.findViewById(R.id.chatSendButton);
        send.performLongClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voiceMsgLayout).getVisibility());
        byte[] voice = "RIFF-voice-note".getBytes("UTF-8");
        Files.write(new File(chat.getCacheDir(), "audio.wav").toPath(), voice);
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppDriver.waitUntil("the voice note on the server", () -> call("/control/chat").contains("\"file\""), 10000);
        JSONArray sent = serverMessages();
        String file = sent.getJSONObject(sent.length() - 1).getString("message");
        assertEquals(new String(voice, "UTF-8"), AppDriver.backend("/files/" + file));

        // The voice note plays from the server's files through the player.
        DataSource played = DataSource.toDataSource(chat, Uri.parse(AppUtils.getFilePath(file)));
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(played) ? new ShadowMediaPlayer.MediaInfo(3000, 0) : null);
        RecyclerView list = chat.findViewById(R.id.messagesContainer);
        View row = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        row.findViewById(R.id.txtMessageVoice).performClick();
        TextView length = row.findViewById(R.id.audioLength);
        AppDriver.waitUntil("the voice note to play", () -> "3 sec".equals(length.getText().toString()), 10000);
    }

    /** Opened on the trip without a conversation id, the chat finds the trip's conversation and loads it. */
    @Test
    public void withoutConversationIdTheTripsConversationIsLoaded() {
        Activity trip = tripScreen("5550121002");
        AppDriver.backend("/driver/chat?message=Which%20entrance");
        Activity chat = AppDriver.start(new Intent(trip, ChatActivity.class));
        AppDriver.waitUntil("the trip's conversation", () -> AppDriver.visibleTexts(chat).contains("Which entrance"), 10000);
    }
}
