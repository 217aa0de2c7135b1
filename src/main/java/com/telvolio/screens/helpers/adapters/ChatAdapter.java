/*
 * Binds chat messages into incoming and outgoing bubbles and owns the shared voice-message state
 * used by AudioClickListener, AudioPlayerListener and ProgressUpdater. Rows sent by the signed-in
 * user get view type 1 and the outgoing layout; all others get type 0 and the incoming layout.
 * Consecutive messages with the same formatted relative date share one date header, and a repeated
 * sender side hides the avatar. Text messages fill a bubble; any other type shows the audio
 * controls with a fresh click listener bound to that row. stopPlayback ends playback from outside
 * the rows.
 */
package com.telvolio.screens.helpers.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.ChatMessage;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.google.android.exoplayer.ExoPlayer;

import java.util.List;

/**
 * @file ChatAdapter.java
 * @brief This file is used to set data on chat adapter.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {
    final List<ChatMessage> messages;
    Context context;
    /**
     * Shared across rows: created by AudioClickListener and set to null whenever playback is
     * stopped, ends or fails.
     */
    ExoPlayer player;
    /**
     * Row currently tied to the player; its loader, icon and seek bar are reset when playback
     * stops.
     */
    MessageViewHolder currentHolder;
    boolean playing;
    /**
     * Handler and runnable of the row that started playback, kept here so the progress loop can be
     * cancelled from any row or from stopPlayback.
     */
    Handler handler;
    Runnable progressRunnable;

    /**
     * @param context  This is used to set context.
     * @param messages This is used to set list of messages.
     * @Constructor This is used as defined constructor.
     */
    public ChatAdapter(Context context, List<ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        if (messages != null) {
            return messages.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Compares the sender id to the stored user's id, ignoring case; a match means an outgoing
        // message (1).
        if (messages.get(position).getSenderId().equalsIgnoreCase(AppPrefs.getUser().get_id())) {
            return 1;
        } else {
            return 0;
        }
    }

    public void stopPlayback() {
        // Does nothing until AudioClickListener's startPlayback has set the handler and runnable
        // and a player exists.
        if (player != null && handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            currentHolder.seekBar.setProgress(0);
            player.stop();
            player.release();
            player = null;
            playing = false;
            currentHolder.loader.setVisibility(View.GONE);
            currentHolder.voiceText.setVisibility(View.VISIBLE);
            updatePlayIcon(currentHolder.voiceText, false);

        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        if (i == 0) {
            view = inflater.inflate(R.layout.chat_message_in, viewGroup, false);
            return new MessageViewHolder(view, i, context);
        } else if (i == 1) {
            view = inflater.inflate(R.layout.chat_message_out, viewGroup, false);
            return new MessageViewHolder(view, i, context);
        }
        // Any view type other than 0 or 1 yields null, but getItemViewType only returns those two.
        return null;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        // Resets to showing date and avatar, since a recycled holder may still carry hidden views
        // from an earlier row.
        holder.dateText.setVisibility(View.VISIBLE);
        holder.avatar.setVisibility(View.VISIBLE);
        holder.dateText.setText(AppUtils.formatRelativeDate(messages.get(holder.getAdapterPosition()).getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS"));

        // The first row always keeps its date header; each later row is compared with the row
        // before it.
        if (holder.getAdapterPosition() != 0) {

            // When both formatted relative dates match ignoring case, this row drops its header
            // and relies on the earlier row's header.
            if (AppUtils.formatRelativeDate(messages.get(holder.getAdapterPosition()).getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .equalsIgnoreCase(AppUtils.formatRelativeDate(messages.get(holder.getAdapterPosition() - 1).getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS"))) {
                holder.dateText.setVisibility(View.GONE);
                // Under a shared header the avatar shows only where the sender side changes:
                // incoming, outgoing, outgoing shows it on the first and second rows only.
                if (getItemViewType(holder.getAdapterPosition()) == getItemViewType(holder.getAdapterPosition() - 1)) {
                    holder.avatar.setVisibility(View.INVISIBLE);
                } else {
                    holder.avatar.setVisibility(View.VISIBLE);
                }
            } else {
                holder.avatar.setVisibility(View.VISIBLE);
                holder.dateText.setVisibility(View.VISIBLE);
            }
        }

        if (messages.get(holder.getAdapterPosition()).getMessageType().equalsIgnoreCase("text")) {
            if (getItemViewType(holder.getAdapterPosition()) != 1) {
                holder.content.setBackgroundResource(R.drawable.white_chat_box);
            } else {
                // Outgoing text bubbles restore the background captured at holder creation,
                // because audio rows replace it with a transparent one.
                holder.content.setBackgroundDrawable(holder.contentBackground);
            }
            holder.audioLayout.setVisibility(View.GONE);
            holder.messageText.setText(messages.get(holder.getAdapterPosition()).getMessage());
            holder.messageText.setVisibility(View.VISIBLE);
            holder.voiceText.setVisibility(View.GONE);
        } else {
            holder.content.setBackgroundResource(R.color.transparent);
            holder.audioLayout.setVisibility(View.VISIBLE);
            holder.messageText.setVisibility(View.GONE);
            holder.voiceText.setVisibility(View.VISIBLE);
            holder.seekBar.setClickable(false);
            // A new listener on each bind carries the bind's position argument, which the listener
            // uses to look up the message when tapped.
            AudioClickListener audioClickListener = new AudioClickListener(this, holder, position);
            holder.voiceText.setOnClickListener(audioClickListener);
        }
    }

    /**
     * Shows the pause artwork while playing and the play artwork otherwise.
     */
    final void updatePlayIcon(TextView view, boolean playing) {
        if (playing) {
            view.setBackgroundResource(R.drawable.pause_bar);
        } else {
            view.setBackgroundResource(R.drawable.play_icon);
        }
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position.
        return position;
    }


    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, messageText, voiceText;
        public ProgressBar loader;
        public FrameLayout content;
        public LinearLayout audioLayout;
        public SeekBar seekBar;
        public FontTextView audioLength;
        public ImageView avatar;
        public Drawable contentBackground;

        public MessageViewHolder(View view, int i, Context context) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.txtDate);
            messageText = (TextView) view.findViewById(R.id.txtMessage);
            voiceText = (TextView) view.findViewById(R.id.txtMessageVoice);
            loader = (ProgressBar) view.findViewById(R.id.loader);
            content = (FrameLayout) view.findViewById(R.id.content);
            // Saved before any bind changes the background, so text rows can put the layout's own
            // bubble back.
            contentBackground = content.getBackground();
            audioLayout = (LinearLayout) view.findViewById(R.id.audioLayout);
            seekBar = (SeekBar) view.findViewById(R.id.seekbar);
            audioLength = (FontTextView) view.findViewById(R.id.audioLength);
            avatar = (ImageView) view.findViewById(R.id.imgPessenger);

        }

    }
}
