/*
 * Runs one chat screen over a ConversationService that is connected in onCreate and disconnected
 * in onDestroy. Every service reply comes back through the single listener, which moves its work
 * onto the UI thread before it touches the messages list or the adapter. Opening works in one of
 * two ways: a known conversation id loads its past messages at once, or startConversation gets an
 * id first and onConversationIdLoaded then loads the history. Sent messages are added to the list
 * as soon as they go out. Incoming ones are added only while the screen is resumed, because the
 * receiver is registered only between onResume and onPause.
 */
package com.telvolio.screens.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.conversation.ConversationListenerAdapter;
import com.telvolio.conversation.ConversationService;
import com.telvolio.models.data.ChatMessage;
import com.telvolio.models.data.ReceivedMessage;
import com.telvolio.models.response.ConversationChatResponse;
import com.telvolio.models.response.GetConversationIdResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UploadAudioFile;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.ChatAdapter;
import com.telvolio.screens.helpers.widgets.FontEditText;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Chat with the driver of the running trip. The conversation id comes in the "refId" extra (the
 * chat notification); without it the trip's conversation is fetched. Its past messages are loaded.
 * Text is sent on tap; holding the send button records a voice message that is uploaded and sent
 * as a "file" message. Incoming messages arrive as the
 * BROADCAST_MESSAGE_RECEIVE broadcast (socket or push).
 */
public class ChatActivity extends BaseActivity {
    /**
     * Request code passed with the RECORD_AUDIO permission request.
     */
    private static final int AUDIO_PERMISSION_REQUEST = 1040;
    FontEditText messageEdit;
    Chronometer chronometer;
    FrameLayout voiceMsgLayout;
    ImageView chatSendButton;
    RecyclerView messagesContainer;

    /**
     * Backs the adapter, so every change here must be followed by a matching notify call on the UI
     * thread.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private ChatAdapter adapter;
    private final ConversationService conversation = new ConversationService();
    /**
     * Stays null until the "refId" extra, onConversationIdLoaded or the first incoming message
     * supplies it.
     */
    private String conversationId;
    private String driverId;
    private String tripId;
    /**
     * Non-null only while a recording is running; the touch listener relies on this to decide
     * whether a release should stop and send.
     */
    private MediaRecorder recorder;
    private File audioFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.app_name), true);
        conversationId = getIntent().getStringExtra("refId");
        // With no stored trip, driverId and tripId stay null, so neither branch at the end of
        // onCreate runs and the list stays empty until a message arrives.
        TripStatusResponse trip = AppPrefs.getTripStatus();
        if (trip != null && trip.getData() != null) {
            driverId = trip.getData().getDriver_id();
            tripId = trip.getData().getTrip_id();
        }
        adapter = new ChatAdapter(this, messages);
        messagesContainer.setLayoutManager(new LinearLayoutManager(this));
        messagesContainer.setAdapter(adapter);
        // Tap and hold are kept apart because a long click that returns true stops the click from
        // firing, so holding never also sends the typed text.
        chatSendButton.setOnClickListener(v -> sendText());
        chatSendButton.setOnLongClickListener(v -> startRecording());
        // Returning false leaves the event unconsumed, so the click and long-click listeners still
        // receive it.
        chatSendButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && recorder != null) stopRecordingAndSend();
            return false;
        });
        conversation.connect(listener);
        if (conversationId != null) conversation.loadConversation(this, listener, conversationId);
        else if (tripId != null) conversation.startConversation(this, listener, driverId, tripId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPrefs.setChatForeground(true);
        registerReceiver(messageReceiver, new IntentFilter("BROADCAST_MESSAGE_RECEIVE"));
    }

    @Override
    protected void onPause() {
        // The flag is true only between onResume and onPause, and is cleared before the receiver
        // goes away.
        AppPrefs.setChatForeground(false);
        unregisterReceiver(messageReceiver);
        adapter.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with connect in onCreate, so the connection lasts exactly as long as the activity.
        conversation.disconnect();
        super.onDestroy();
    }

    private void sendText() {
        String text = messageEdit.getText().toString().trim();
        // Input that is blank after trimming is dropped and the field keeps its contents.
        if (text.isEmpty()) return;
        send(text, "text");
        messageEdit.setText("");
    }

    /** Sends the message and shows it at once as the user's own. */
    private void send(String message, String type) {
        conversation.sendMessage(this, listener, message, conversationId, driverId, type, tripId);
        ChatMessage sent = new ChatMessage();
        sent.setSenderId(AppPrefs.getUser().get_id());
        sent.setConversationId(conversationId);
        sent.setMessage(message);
        sent.setMessageType(type);
        // In UTC, as the server stamps messages and the adapter reads them.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        sent.setTime(utc.format(new Date()));
        sent.setSent(true);
        addMessage(sent);
    }

    private void addMessage(ChatMessage message) {
        messages.add(message);
        // After the add, size minus one is the new row; with 4 messages already shown, the new one
        // is inserted and scrolled to at position 4.
        adapter.notifyItemInserted(messages.size() - 1);
        messagesContainer.scrollToPosition(messages.size() - 1);
    }

    private boolean startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Returning true still consumes the long press, but nothing records; the user has to
            // hold again once permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, AUDIO_PERMISSION_REQUEST);
            return true;
        }
        try {
            audioFile = new File(getCacheDir(), "audio.wav");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            voiceMsgLayout.setVisibility(View.VISIBLE);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
        } catch (IOException | RuntimeException e) {
            AppUtils.logMessage("ChatActivity", "" + e);
            // Releasing and clearing the recorder on failure means the finger's ACTION_UP finds it
            // null and sends nothing.
            if (recorder != null) recorder.release();
            recorder = null;
        }
        return true;
    }

    private void stopRecordingAndSend() {
        chronometer.stop();
        voiceMsgLayout.setVisibility(View.GONE);
        try {
            // MediaRecorder.stop throws a RuntimeException when almost nothing was captured; in
            // that case the upload is skipped.
            recorder.stop();
            conversation.uploadAudio(this, listener, audioFile);
        } catch (RuntimeException e) {
            // Released too soon: nothing was recorded.
            AppUtils.logMessage("ChatActivity", "" + e);
        }
        // Runs whether or not stop succeeded, so each recording frees its recorder and the next
        // hold starts fresh.
        recorder.release();
        recorder = null;
    }

    private final ConversationListenerAdapter listener = new ConversationListenerAdapter() {
        @Override
        public void onConversationIdLoaded(GetConversationIdResponse response) {
            runOnUiThread(() -> {
                // Runs only after startConversation, and is the second link in the chain that ends
                // in onChatLoaded.
                conversationId = response.getData().get_id();
                conversation.loadConversation(ChatActivity.this, listener, conversationId);
            });
        }

        @Override
        public void onChatLoaded(ConversationChatResponse response) {
            runOnUiThread(() -> {
                // Clearing first makes the loaded history the whole list, so nothing is shown
                // twice.
                messages.clear();
                messages.addAll(response.getData());
                adapter.notifyDataSetChanged();
                if (!messages.isEmpty()) messagesContainer.scrollToPosition(messages.size() - 1);
            });
        }

        @Override
        public void onAudioUploaded(UploadAudioFile response) {
            // The uploaded file's path becomes the body of a "file" message, which is sent and
            // shown like text.
            runOnUiThread(() -> send(response.getImagePath(), "file"));
        }

        @Override
        public void onError(int error, String message) {
            runOnUiThread(() -> AppUtils.showShortToast(ChatActivity.this, message));
        }
    };

    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ReceivedMessage received = (ReceivedMessage) intent.getSerializableExtra("msg");
            if (received == null || received.getData() == null) return;
            ReceivedMessage data = received.getData();
            // Adopting the id of the first incoming message means later sends go to that
            // conversation.
            if (conversationId == null) conversationId = data.getConversationId();
            ChatMessage message = new ChatMessage();
            message.setSenderId(data.getSenderId());
            message.setConversationId(data.getConversationId());
            message.setMessageId(data.getMessageId());
            message.setMessage(data.getMessage());
            message.setMessageType(data.getMessageType());
            message.setTime(data.getTime());
            addMessage(message);
        }
    };
}
