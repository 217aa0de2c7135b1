/*
 * Shows one chat conversation. It loads a Chat from the chats cache by id, turns its messages into
 * list items through buildChatItems, and lets the user send text, audio recordings, screenshots,
 * gallery images or video. Each message the user sends is appended to the cached chat, and the
 * uploader service is then started. While the fragment is resumed it listens to cache changes,
 * new-message events and a local broadcast. Cache callbacks push the chat id into messageSubject,
 * and its subscriber rebuilds the list. Factory arguments and saved state both carry the id under
 * the "chat_id" key.
 */
package com.instabug.library.messaging;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.p;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.instabug.library.AnnotationFragment;
import com.instabug.library.AttachmentsBottomSheetFragment;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugBaseFragment;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.InstabugNotificationManager;
import com.instabug.library.InstabugState;
import com.instabug.library.R;
import com.instabug.library.RecordAudioFragment;
import com.instabug.library.analytics.AnalyticsObserver;
import com.instabug.library.analytics.util.ViewResourcesUtil;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.internal.storage.cache.CacheChangedListener;
import com.instabug.library.internal.storage.cache.CacheManager;
import com.instabug.library.internal.storage.cache.InMemoryCache;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.messaging.cache.ChatsCacheManager;
import com.instabug.library.messaging.cache.ReadQueueCacheManager;
import com.instabug.library.messaging.model.Chat;
import com.instabug.library.messaging.model.ChatMessageItem;
import com.instabug.library.messaging.model.Message;
import com.instabug.library.messaging.model.ReadReceipt;
import com.instabug.library.model.Attachment;
import com.instabug.library.reportsettings.SettingsFacade;
import com.instabug.library.user.UserManager;
import com.instabug.library.util.Colorizer;
import com.instabug.library.util.InstabugDateFormatter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.PermissionsUtils;
import com.instabug.library.util.PlaceHolderUtils;

import h.i;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fragment itself is the listener handed to the messages adapter, the attachment sheet, the
 * audio recorder, the cache manager, the local chat receiver and the new-messages handler, so all
 * of their callbacks land on this instance.
 */
public class ChatFragment extends InstabugBaseFragment implements View.OnClickListener,
        AttachmentsBottomSheetFragment.Callbacks,
        RecordAudioFragment.Callbacks,
        CacheChangedListener<Chat>,
        LocalChatReceiver.ChatTriggerListener,
        MessagesAdapter.Listener,
        ChatActionListener {

    private ListView messagesList;
    /**
     * The cached chat on screen. It stays null when the id is not found in the cache, and
     * onViewCreated then returns before building the adapter or the subscription.
     */
    private Chat chat;
    /**
     * Comes from the arguments or the saved state, and is replaced by onChatTriggered when a local
     * chat receives its new id.
     */
    private String chatId;
    private EditText messageEditText;
    /**
     * The host activity, cast in onAttach and cleared in onDetach, so attachment clicks after
     * detach are dropped.
     */
    private OnAttachmentClickListener attachmentListener;
    /**
     * Built in onViewCreated. reloadChat clears and refills its item list in place instead of
     * creating a new adapter.
     */
    private MessagesAdapter adapter;
    /**
     * Created only in subscribeToMessageChanges. While it is null, notifyChatChanged ignores cache
     * events, including every event that arrives before the view is created.
     */
    private rx.subjects.b_2<String> messageSubject;
    /**
     * Kept so that onDestroyView can end the subscription that calls reloadChat.
     */
    private i messageSubscription;
    // Handle the case of local chat triggered and chat id is updated
    private LocalChatReceiver chatReceiver = new LocalChatReceiver(this);

    /**
     * Flattens each message into zero or more list items, keeping the input order, so callers sort
     * the messages first. Each attachment gives one item, and a non-empty body then adds one
     * MESSAGE item. For example, a message with two images and the body "hi" yields IMAGE, IMAGE,
     * MESSAGE. A message with an empty body and no attachments yields nothing, unless it is not
     * inbound and carries actions.
     */
    private List<ChatMessageItem> buildChatItems(List<Message> messages) {
        List<ChatMessageItem> chatItems = new ArrayList<>();

        for (Message message : messages) {
            if (message.getAttachments() != null && message.getAttachments().size() > 0) {
                for (Attachment attachment : message.getAttachments()) {
                    // Attachment items also copy the body, avatar, time and direction, so each
                    // item can be drawn without its parent message.
                    ChatMessageItem item
                            = new ChatMessageItem()
                            .setBody(message.getBody())
                            .setSenderAvatarUrl(message.getSenderAvatarUrl())
                            .setMessagedAt(message.getMessagedAt())
                            .setAttachmentUrl(attachment.getUrl())
                            .setAttachmentLocalPath(attachment.getLocalPath())
                            .setInbound(message.isInbound());
                    InstabugSDKLogger.i(this, "type" + attachment.getFileType());
                    // Attachment types other than IMAGE, AUDIO and VIDEO fall to the default
                    // branch and are added without a type being set here.
                    switch (attachment.getType()) {
                        case IMAGE:
                            item.setType(ChatMessageItem.Type.IMAGE);
                            break;
                        case AUDIO:
                            item.setType(ChatMessageItem.Type.AUDIO);
                            // Audio items start in the NONE audio state.
                            item.setAudioState(ChatMessageItem.AudioState.NONE);
                            break;
                        case VIDEO:
                            item.setType(ChatMessageItem.Type.VIDEO);
                            // The encoded flag is copied explicitly in both branches, so the item
                            // matches the attachment.
                            if (attachment.isVideoEncoded()) {
                                item.setVideoEncoded(true);
                            } else {
                                item.setVideoEncoded(false);
                            }
                            break;
                        default:
                            break;
                    }
                    chatItems.add(item);
                }
            }

            // The text item gets the message's actions only when that list is non-empty.
            if (!TextUtils.isEmpty(message.getBody())) {
                ChatMessageItem item
                        = new ChatMessageItem();
                item.setBody(message.getBody())
                        .setSenderAvatarUrl(message.getSenderAvatarUrl())
                        .setMessagedAt(message.getMessagedAt())
                        .setInbound(message.isInbound())
                        .setType(ChatMessageItem.Type.MESSAGE);

                if (message.getActions() != null && message.getActions().size() > 0) {
                    item.setActions(message.getActions());
                }
                chatItems.add(item);
            } else if (!message.isInbound() && message.getActions() != null && message.getActions().size() > 0) {
                // A message that is not inbound, has an empty body and has actions still gets a
                // MESSAGE item, so its actions can be shown. Its body is copied as it is, empty or
                // null.
                ChatMessageItem item
                        = new ChatMessageItem();
                item.setBody(message.getBody())
                        .setSenderAvatarUrl(message.getSenderAvatarUrl())
                        .setMessagedAt(message.getMessagedAt())
                        .setInbound(message.isInbound())
                        .setType(ChatMessageItem.Type.MESSAGE);

                item.setActions(message.getActions());
                chatItems.add(item);

            }
        }

        return chatItems;
    }

    /**
     * Stores the id under "chat_id", which consumeNewInstanceSavedArguments reads back.
     */
    public static ChatFragment newInstance(String chatId) {

        ChatFragment fragment = new ChatFragment();

        Bundle bundle = new Bundle();
        bundle.putString("chat_id", chatId);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static ChatFragment newOfflineInstance(Context context) {
        // First creates an offline chat in the cache and uses the id that call returns, so the
        // fragment opens on a chat that already exists there.
        String id = ChatsCacheManager.addOfflineChat(context);

        ChatFragment fragment = new ChatFragment();

        Bundle bundle = new Bundle();
        bundle.putString("chat_id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void consumeNewInstanceSavedArguments() {
        // Reads the id stored by either factory method.
        chatId = getArguments().getString("chat_id");
    }

    private void notifyChatChanged(String chatId) {
        // Forwards only when a chat is loaded, the subject exists and the changed id equals the
        // shown chat's id. Changes to any other chat are ignored. The chatId parameter shadows the
        // field.
        if (chat != null && messageSubject != null && chatId.equals(chat.getId())) {
            messageSubject.onNext(chatId);
        }
    }

    /**
     * Chat removed from cache
     */
    @Override
    public void onCachedItemRemoved(Chat chat) {
        InstabugSDKLogger.d(this, "Chat removed from chat cache, removed chat: " + chat + ", Time: " + System.currentTimeMillis());
        // Removal is treated like any other change: the chat is reloaded, and the list ends up
        // empty if the chat is no longer in the cache.
        notifyChatChanged(chat.getId());
    }

    /**
     * Chat updated
     */
    @Override
    public void onCachedItemUpdated(Chat oldChat, Chat newChat) {
        InstabugSDKLogger.d(this, "Message updated in chat: " + newChat + ", Time: " + System.currentTimeMillis());
        // The new chat's id is used for the match, and the shown chat is reloaded from the cache
        // rather than taken from newChat.
        notifyChatChanged(newChat.getId());
    }

    /**
     * Chat added to cache
     */
    @Override
    public void onCachedItemAdded(Chat chat) {
        InstabugSDKLogger.d(this, "Chat added to chat cache, added chat: " + chat + ", Time: " + System.currentTimeMillis());
        // Only logs and forwards the id, like the other cache callbacks.
        notifyChatChanged(chat.getId());
    }

    /**
     * Triggered when a local chat gets a new chat id
     */
    @Override
    public void onChatTriggered(String oldChatId, String newChatId) {
        InstabugSDKLogger.v(this, "Chat triggered, old chat id: " + oldChatId + ", new chat id: " + newChatId);

        // Renames only while the fragment still shows the old id. Both the Chat object and the
        // field change, so saveState from then on stores the new id.
        if (chat != null && chat.getId().equals(oldChatId)) {
            chat.setId(newChatId);
            this.chatId = newChatId;

            // Keep the report title in sync with the new chat id
            if (SettingsFacade.getInstance().getReportTitle() != null) {
                // Any non-null report title is replaced, not only one that equals oldChatId.
                SettingsFacade.getInstance().setReportTitle(newChatId);
            }
        }
    }

    @Override
    public void onCacheInvalidated() {
        // Invalidation is only logged, and the list is not reloaded.
        InstabugSDKLogger.d(this, "Chats cache was invalidated, Time: " + System.currentTimeMillis());
    }


    @Override
    protected int getLayout() {
        return R.layout.instabug_lyt_conversation;
    }

    @Override
    protected String getTitle() {
        // The toolbar title stays empty until onViewCreated calls setTitle with the chat's title.
        return getString(R.string.instabug_str_empty);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.instabug_btn_toolbar_right).setVisibility(View.GONE);

        view.findViewById(R.id.instabug_btn_toolbar_left)
                .setOnClickListener(this);
        // Show a close button instead of back if there are no other chats to switch to
        if (ChatsCacheManager.getValidChats().size() > 0) {
            // The back icon is rotated by the value of the rotation integer resource.
            ImageButton btn = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_left);
            btn.setImageResource(R.drawable.instabug_ic_back);
            btn.setRotation(getResources()
                    .getInteger(R.integer.instabug_icon_lang_rotation));
        } else {
            ImageButton btn = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_left);
            btn.setImageResource(R.drawable.instabug_ic_close);
        }
        messagesList = (ListView) view.findViewById(R.id.instabug_lst_messages);
        messageEditText = (EditText) view.findViewById(R.id.instabug_edit_text_new_message);
        // A custom placeholder for the hint is used when one is set, with the string resource as
        // the fallback.
        messageEditText.setHint(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.CONVERSATION_TEXT_FIELD_HINT, getString(R.string.instabug_str_sending_message_hint)));

        // The attach button is tinted and wired only when the settings allow some kind of
        // attachment, and it is hidden otherwise.
        if (SettingsFacade.getInstance().hasAnyAttachment()) {
            ImageView attachmentButton = (ImageView) view.findViewById(R.id.instabug_btn_attach);
            Colorizer.applyPrimaryColorTint(attachmentButton);
            attachmentButton.setOnClickListener(this);
        } else {
            view.findViewById(R.id.instabug_btn_attach).setVisibility(View.GONE);
        }

        ImageView sendButton = (ImageView) view.findViewById(R.id.instabug_btn_send);
        // Tint the send icon
        sendButton.setImageDrawable(Colorizer.getPrimaryColorTintedDrawable(android.support.v4.a.a_2.c(getContext(),
                R.drawable.instabug_ic_send)));
        sendButton.setOnClickListener(this);

        // Lookup by the id from the arguments or the saved state. On a miss, the title, adapter
        // and subscription are never set up.
        chat = ChatsCacheManager.getChat(chatId);
        if (chat == null) {
            return;
        }
        // Sorts the cached list in place. enqueueReadReceipt walks it from the end, so it depends
        // on this order.
        Collections.sort(chat.getMessages(), new Message.MessagesComparator());
        // Runs before markRead, and it only considers messages whose isRead is false.
        enqueueReadReceipt(chat.getMessages());
        chat.markRead();

        InMemoryCache<String, Chat> cache = ChatsCacheManager.getCache();

        if (cache != null) {
            // Writes the sorted, read-marked chat back under its own id.
            cache.put(chat.getId(), chat);
        }

        setTitle(chat.getTitle(getPreservedActivity()));
        // The adapter gets this fragment as its listener, which is how onVideoClicked,
        // onUrlClicked and onAttachmentClicked are reached.
        adapter = new MessagesAdapter(buildChatItems(chat.getMessages()), getActivity(), messagesList, this);
        messagesList.setAdapter(adapter);


        // Loaded chat from cache
        InstabugSDKLogger.d(this, "Chat: " + chat.getId() + " loaded from cache where number of messages = " + chat.getMessages().size());

        // Subscribes last, because reloadChat needs the adapter built above.
        subscribeToMessageChanges();
    }

    private void reloadChat() {
        // The items are cleared before the lookup. If the chat has left the cache, the list stays
        // empty and chat becomes null.
        adapter.getChatItems().clear();
        chat = ChatsCacheManager.getChat(chat.getId());
        if (chat != null) {
            Collections.sort(chat.getMessages(), new Message.MessagesComparator());

            // Rebuilds from the freshly sorted messages, the same way onViewCreated does.
            adapter.getChatItems().addAll(buildChatItems(chat.getMessages()));
            adapter.notifyDataSetChanged();
        }
    }

    private void subscribeToMessageChanges() {
        // A new subject is created on each call. Only onNext does work, calling reloadChat, while
        // errors and completion are ignored.
        messageSubject = rx.subjects.b_2.d();
        messageSubscription = messageSubject
                .a(300L, TimeUnit.MILLISECONDS)
                .a(h.j.b.a_2.a())
                .a(new h.d_2<String>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        reloadChat();
                    }
                });
    }

    /**
     * Walks from the newest message to the oldest, skipping messages that are inbound or already
     * read. It queues one receipt for the first match and stops. For example, with [A not inbound
     * unread, B not inbound unread, C inbound], C is skipped, B is queued, and A gets no receipt.
     */
    private void enqueueReadReceipt(List<Message> messages) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).isInbound() || messages.get(i).isRead()) {
                // If message is mine keep on going back to find the last message
                continue;
            }
            InstabugSDKLogger.v(this, "Adding message " + messages.get(i) + " to read queue");
            ReadReceipt readReceipt = new ReadReceipt();
            // The receipt uses the shown chat's id, not the message's own chat id.
            readReceipt.setChatId(chat.getId());
            readReceipt.setMessageId(messages.get(i).getId());
            // The read time is the current UTC time in seconds.
            readReceipt.setReadAt(InstabugDateFormatter.getCurrentUTCTimeStampInSeconds());
            ReadQueueCacheManager.getInstance().add(readReceipt);
            break;
        }

    }


    @Override
    public void onClick(View view) {

        // Every click is reported to analytics under the view's resource name before it is
        // handled.
        AnalyticsObserver.getInstance().catchUIClickingEvent
                (ViewResourcesUtil.getViewResourceIdAsString(getContext(), view.getId()), "instabug_chat_fragment");

        if (view.getId() == R.id.instabug_btn_send) {

            String msg = messageEditText.getText().toString();
            // Input that is only whitespace is not sent, but a message that passes this check is
            // sent untrimmed.
            if (TextUtils.isEmpty(msg.trim())) {
                return;
            }

            sendMessage(msg, chat.getId(), null, null, null);

            // The field is cleared only after the message has been added to the chat.
            messageEditText.setText("");

        } else if (view.getId() == R.id.instabug_btn_attach) {
            KeyboardUtils.hide(getActivity());
            showAttachmentSheet();
        } else if (view.getId() == R.id.instabug_btn_toolbar_left) {
            KeyboardUtils.hide(getActivity());
            // Closing is left to the activity's back handling, whether the icon shows back or
            // close.
            getActivity().onBackPressed();
        }
    }


    private void takeScreenshotForChat() {
        // Stores the chat id as the report title and switches the SDK state, then finishes the
        // activity so the screenshot flow can run for this chat.
        SettingsFacade.getInstance().setReportTitle(chat.getId());
        Instabug.setState(InstabugState.TAKING_SCREENSHOT_FOR_CHAT);
        getActivity().finish();
    }

    private void startVideoRecording() {
        // Recording starts only while the disclaimer flag is false. Otherwise a toast shows the
        // encoder-busy string.
        if (!SettingsFacade.getInstance().isDisclaimerShown()) {
            // Email is marked as required before the state is switched to video recording for this
            // chat.
            SettingsFacade.getInstance().setEmailRequired(true);
            SettingsFacade.getInstance().setReportTitle(chat.getId());
            Instabug.setState(InstabugState.RECORDING_VIDEO_FOR_CHAT);
            getActivity().finish();
        } else {
            Toast.makeText(getActivity(), R.string.instabug_str_video_encoder_busy, Toast.LENGTH_SHORT).show();
        }
    }

    private void showAttachmentSheet() {

        p fm = getFragmentManager().a();
        // The sheet is created with this fragment as its callbacks target, so the user's choice
        // comes back to one of the four click callbacks below.
        fm.a(R.id.instabug_attachments_bottom_sheet_container, AttachmentsBottomSheetFragment.newInstance(this), "sheet");
        fm.a("Add attachment");
        fm.a();
    }


    @Override
    public void onScreenshotClicked() {
        takeScreenshotForChat();
    }

    @Override
    public void onGalleryClicked() {
        pickImageFromGallery();
    }

    @Override
    public void onRecordAudioClicked() {
        showAudioRecordingSheet();
    }

    @Override
    public void onRecordVideoClicked() {
        // Video goes through the RECORD_AUDIO check first, because startVideoRecording is only
        // reached once that permission is granted.
        checkAudioPermissionAndRecord();
    }

    private void pickImageFromGallery() {

        // The report title and state are set before the permission is asked for, so they stay set
        // whatever the answer is.
        SettingsFacade.getInstance().setReportTitle(chat.getId());
        Instabug.setState(InstabugState.IMPORTING_IMAGE_FROM_GALLERY_FOR_CHAT);


        // Request code 1 matches the gallery case in onRequestPermissionsResult. The first
        // Runnable does nothing, and the second logs and opens the picker.
        PermissionsUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                InstabugSDKLogger.i(ChatFragment.this, "Permission granted");
                startGalleryIntent();
            }
        });
    }

    private void startGalleryIntent() {
        Intent galleryIntent = new Intent(
                Intent.ACTION_PICK);
        // Asks only for local images, with request code 161, which onActivityResult checks.
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 161);
    }

    private void showAudioRecordingSheet() {
        // Define output file name
        File file = AttachmentManager.getAttachmentDirectory(getActivity());
        // The current time in milliseconds keeps file names distinct, giving names such as
        // audioMessage_<millis>.mp4 in the attachment directory.
        File audioFileName = new File(file, "audioMessage_"
                + String.valueOf(System.currentTimeMillis()) + ".mp4");

        p fm = getFragmentManager().a();
        fm.a(R.anim.instabug_anim_bottom_sheet_enter,
                R.anim.instabug_anim_bottom_sheet_exit);
        // The recorder gets the target path and this fragment, and reports back through
        // onAudioRecorded.
        fm.a(R.id.instabug_attachments_bottom_sheet_container,
                RecordAudioFragment.newInstance(
                        audioFileName.getAbsolutePath(),
                        this
                ),
                "record_audio");
        fm.a("Record Audio");
        fm.a();
    }

    @Override
    protected void restoreState(Bundle savedState) {
        // Fetches the chat again by the saved id, and it may come back null if the chat has left
        // the cache.
        chatId = savedState.getString("chat_id");
        chat = ChatsCacheManager.getChat(chatId);
    }

    @Override
    protected void saveState(Bundle outState) {

        // Saves the current id, which onChatTriggered may have changed.
        outState.putString("chat_id", chatId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the gallery request is handled. Other codes, cancelled picks and null data are
        // ignored.
        if (requestCode == 161) {

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    // When the resolver gives no file path, the URI's own path is used as a
                    // fallback.
                    String imagePath = AttachmentManager.getGalleryImagePath(getActivity(), selectedImage);
                    if (imagePath == null) {
                        imagePath = data.getData().getPath();
                    }

                    if (imagePath != null) {
                        // A new file URI for the picked image goes to the annotation screen,
                        // together with the chat's title, in the main fragment container.
                        selectedImage = AttachmentManager.getNewFileUri(getActivity(), Uri.
                                fromFile(new File(imagePath)));

                        p fm = getFragmentManager().a();

                        fm.a(R.id.instabug_fragment_container,
                                AnnotationFragment.newInstance(selectedImage, chat.getTitle(getPreservedActivity()), 1), "annotation");

                        fm.a("annotation");
                        fm.a();
                    }
                }
            }
        }
    }

    /**
     * Takes full path of the file and its duration
     */
    @Override
    public void onAudioRecorded(String audioUri, String duration) {
        // Sends an empty body with an AUDIO attachment, so buildChatItems yields only the audio
        // item for it.
        sendMessage("", chat.getId(), Uri.fromFile(new File(audioUri)), Attachment.Type.AUDIO, duration);
    }

    @Override
    public void onVideoClicked(String filePath) {

        // Close keyboard
        KeyboardUtils.hide(getActivity());


        // Uses the activity's support fragment manager and the main fragment container, not the
        // bottom-sheet container.
        android.support.v4.app.p fm = getActivity().getSupportFragmentManager().a();
        fm.a(R.id.instabug_fragment_container,
                VideoPlayerFragment.newInstance(filePath), "video_player");
        fm.a("play video");
        fm.a();
    }

    @Override
    public void onUrlClicked(String url) {
        Intent i = null;
        // Any failure, such as no app being able to open the URL, is only logged, and the user
        // sees nothing.
        try {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            InstabugSDKLogger.e(this, "Unable to view this url " + url + "\nError message: " + e.getMessage());
        }
    }

    /**
     * Forwards an attachment click to the host activity
     */
    @Override
    public void onAttachmentClicked(String url) {
        // Does nothing after onDetach has cleared the listener.
        if (attachmentListener != null)
            attachmentListener.onAttachmentClick(url);
    }

    /**
     * Called when new messages are received
     */
    @Override
    public List<Message> onNewMessagesReceived(List<Message> newMessages) {
        // Removes from the list every message that belongs to the open chat and returns the same
        // list object with the rest. For example, three messages with two for this chat return
        // that list holding one. Each removed message also cancels the notification and queues a
        // receipt from the chat's local messages.
        InstabugSDKLogger.d(this, newMessages.size() + " messages received while in thread number " + chat.getId());
        if (getPreservedActivity() != null) {
            Iterator<Message> iterator = newMessages.iterator();
            while (iterator.hasNext()) {
                Message newMessage = iterator.next();
                if (newMessage.getChatId().equals(chat.getId())) {
                    // The message belongs to the open chat: drop it and dismiss its notification
                    InstabugSDKLogger.d(this, "Found message that belongs to this thread " + chat.getId() + " deleting it");
                    iterator.remove();
                    InstabugSDKLogger.d(this, "Matching message removed from list, remaining messages count is " + newMessages.size());
                    InstabugNotificationManager.getInstance().cancelNotification(getPreservedActivity());

                    enqueueReadReceipt(chat.getMessages());
                    chat.markRead();
                }
            }

            InstabugSDKLogger.d(this, "Matching messages done, remaining messages count is " + newMessages.size());
        } else {
            // Without an activity, no message is removed.
            InstabugSDKLogger.d(this, "Couldn't find activity returning list as-is with size " + newMessages.size());
        }
        return newMessages;
    }

    private void sendMessage(String message, String chatId, Uri attachment, Attachment.Type type, String duration) {
        // The user's own message is stored as INBOUND, the direction enqueueReadReceipt skips. It
        // is marked read, timestamped with the current UTC seconds, and left READY_TO_BE_SENT for
        // the uploader.
        Message msg = new Message()
                .setChatId(chatId)
                .setBody(message)
                .setReadAt(InstabugDateFormatter.getCurrentUTCTimeStampInSeconds())
                .setMessagedAt(InstabugDateFormatter.getCurrentUTCTimeStampInSeconds())
                .setDirection(Message.Direction.INBOUND)
                .setSenderName(UserManager.getUserName())
                .setMessageState(Message.MessageState.READY_TO_BE_SENT);

        if (attachment != null) {
            Attachment att = new Attachment();
            // The attachment keeps a local path and the OFFLINE state. Duration is null for
            // anything but audio.
            att.setLocalPath(attachment.getPath());
            att.setType(type);
            att.setDuration(duration);
            att.setAttachmentState(Attachment.AttachmentState.OFFLINE);

            msg.getAttachments().add(att);
            InstabugSDKLogger.d(this, "Adding not sent message with attachment \""
                    + attachment.getPath() + "\" to chat " + chat + " cache " + ChatsCacheManager.getCache());
        }

        InstabugSDKLogger.d(this, "Adding not sent message with body \"" + msg.getBody() + "\" to chat "
                + chat + " cache " + ChatsCacheManager.getCache());

        // Appends to the shown chat object and writes it back to the cache under its id, ignoring
        // the chatId parameter for this step.
        chat.getMessages().add(msg);
        InMemoryCache<String, Chat> cache = ChatsCacheManager.getCache();
        if (cache != null) {
            cache.put(chat.getId(), chat);
        }


        InstabugSDKLogger.d(this, "Sent message with body \"" + msg.getBody() + "\" added to Conversations last message cache");
        // The uploader service is started from the application context on every send.
        getActivity().getApplicationContext().startService(new Intent(getActivity(), InstabugMessageUploaderService.class));
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            attachmentListener = (OnAttachmentClickListener) context;
        } catch (ClassCastException e) {
            // The message names the activity through its toString so the missing interface is easy
            // to find.
            throw new ClassCastException(context.toString()
                    + " must implement OnAttachmentClickListener");
        }
    }

    public void checkAudioPermissionAndRecord() {
        // When the RECORD_AUDIO check does not return PERMISSION_GRANTED, the permission is
        // requested with code 2, and onRequestPermissionsResult then starts the recording.
        if (android.support.v4.a.a_2.a(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    2);
        } else {
            startVideoRecording();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is examined. A denial or an empty result array ends here with no
        // action.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1: // Gallery request
                    startGalleryIntent();
                    break;
                case 2: // Audio recording
                    startVideoRecording();
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }
    }

    /**
     * Undoes each of the three registrations made in onResume, so cache, new-message and broadcast
     * callbacks reach the fragment only while it is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Stop listening to cache changes
        CacheManager.getInstance().unSubscribe("chats_memory_cache", this);

        // Stop listening to chat changes
        NewMessagesHandler.getInstance().removeListener(this);

        android.support.v4.a.c_2.a(getActivity()).a(chatReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listen to cache change
        CacheManager.getInstance().subscribe("chats_memory_cache", this);

        // Listen to chat changes
        NewMessagesHandler.getInstance().addListener(this);

        // The receiver listens for the "local_chat_triggered" action, which leads to
        // onChatTriggered.
        android.support.v4.a.c_2.a(getActivity()).a(chatReceiver, new IntentFilter("local_chat_triggered"));
    }

    @Override
    public void onDetach() {

        super.onDetach();
        // Releases the reference to the host activity.
        this.attachmentListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adapter != null) {
            // The adapter exists only if the chat was found in onViewCreated.
            adapter.release();
        }

        // Ends the reload subscription so no reload runs after the view is gone.
        if (messageSubscription != null && !messageSubscription.isUnsubscribed()) {
            messageSubscription.unsubscribe();
        }

        // Delete the chat if it has no messages and isn't the current report title
        if (chat != null && chat.getMessages().size() == 0
                && !chat.getId().equals(SettingsFacade.getInstance().getReportTitle())) {
            // takeScreenshotForChat, startVideoRecording and pickImageFromGallery set the report
            // title to this id, so an empty chat waiting on one of those flows is kept.
            InMemoryCache<String, Chat> cache = ChatsCacheManager.getCache();

            if (cache != null) {
                cache.delete(chat.getId());
            }
        }
    }

    /**
     * Implemented by the host activity to handle attachment clicks
     */
    public interface OnAttachmentClickListener {
        /**
         * Receives the URL from onAttachmentClicked.
         */
        void onAttachmentClick(String attachmentUrl);
    }

}
