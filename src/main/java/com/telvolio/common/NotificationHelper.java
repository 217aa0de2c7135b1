/*
 * Builds and posts Android status-bar notifications for trip status changes, admin broadcasts,
 * scheduled-trip alerts and chat messages. The three instance methods share the context and
 * notificationManager fields. Each of them first cancels every notification the app has posted,
 * then fills a NotificationCompat builder with the bundled tone, high priority and the same icons,
 * and posts under the hash of a fixed tag string. The static showChatMessage gets its own
 * NotificationManager, leaves other notifications in place and always posts under id 0, so a new
 * chat message replaces the previous chat notification.
 */
package com.telvolio.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alianza.passenger.R;
import com.telvolio.models.data.NotificationData;
import com.telvolio.models.data.ReceivedMessage;
import com.telvolio.models.response.ScheduleAlertResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.screens.activities.BookingActivity;
import com.telvolio.screens.activities.ChatActivity;
import com.telvolio.screens.activities.FeedbackActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.SplashActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang.StringUtils;

import java.io.IOException;

public class NotificationHelper {
    /**
     * Each show method overwrites this with its argument, so the launch intents use the latest
     * caller's context. notificationManager stays the one resolved in the constructor.
     */
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Holds the last tag used ("call", "admin" or "schedule"). Only its hashCode is passed to
     * notify, as the notification id, so each kind replaces its own earlier notification.
     */
    private String notificationTag;

    /**
     * Resolves the NotificationManager once from the given context. All three instance show
     * methods post through it.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Removes every notification this app has posted, chat ones included, and has the same effect
     * as clearNotifications.
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Saves the response to AppPrefs before anything else. The status, compared ignoring case,
     * picks the screen a tap opens: feedback or finished opens FeedbackActivity, cancelled opens
     * MainActivity, and any other value, null included, opens BookingActivity.
     */
    public void showTripStatus(Context context, TripStatusResponse response) {
        this.context = context;
        cancelAllNotifications(context);
        AppPrefs.setTripStatus(response);
        Intent intent = new Intent();
        if ("feedback".equalsIgnoreCase(response.getStatus()) || "finished".equalsIgnoreCase(response.getStatus())) {
            intent.setClass(this.context, FeedbackActivity.class);
        } else {
            if ("cancelled".equalsIgnoreCase(response.getStatus())) {
                intent.setClass(this.context, MainActivity.class);
                // For a cancelled trip the extras "New" = true and "isFromLogin" = false go to
                // MainActivity. NEW_TASK together with CLEAR_TASK makes it the new root of a fresh
                // task, so earlier trip screens are not left on the back stack.
                intent.putExtra("New", true);
                intent.putExtra("isFromLogin", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent.setClass(this.context, BookingActivity.class);
            }
        }
        // With request code 0 and flags 0, the system hands back an existing PendingIntent whose
        // intent is equal to this one unchanged. Equality compares the component, not the extras.
        PendingIntent launchIntent = PendingIntent.getActivity(this.context, 0, intent, 0);

        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tones);
        String message;
        // When the status is "completed", ignoring case, the server's message is shown as is,
        // whatever getData holds. Every other status reads getData().getTrip_no(), so data must be
        // non-null for them. For example, status "started" with trip 42 gives "Trip 42 is
        // started", and a null status gives "Trip 42 is null".
        if (response.getData() == null && "completed".equalsIgnoreCase(response.getStatus()))
            message = response.getMessage();
        else if (StringUtils.isNotBlank(response.getStatus()) && "completed".equalsIgnoreCase(response.getStatus()))
            message = response.getMessage();
        else if ("completed".equalsIgnoreCase(response.getStatus()))
            message = response.getMessage();
        else if ("arrived".equalsIgnoreCase(response.getStatus()))
            message = "Your driver for Trip " + response.getData().getTrip_no() + " has Arrived";
        else if ("feedback".equalsIgnoreCase(response.getStatus()))
            message = "Driver's " + response.getStatus() + " received for Trip " + response.getData().getTrip_no();
        else
            message = "Trip " + response.getData().getTrip_no() + " is " + response.getStatus();

        // All four notification kinds use the same channel id from AppUtils.createNotificationChannelId.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, AppUtils.createNotificationChannelId());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // The empty-string prefix forces string concatenation, so a null company name shows as the
        // text "null Notification".
        notificationBuilder.setContentTitle("" + AppPrefs.getCompanyName() + " Notification");
        notificationBuilder.setContentText(message);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setContentIntent(launchIntent);
        // BigTextStyle shows the full message when the notification is expanded. The collapsed
        // content text holds only one line.
        NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
        s.bigText(message);
        notificationBuilder.setStyle(s);

        // On Lollipop and later, the launcher mipmap set earlier is replaced by the drawable icon
        // and tinted black. Older versions keep the mipmap.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.icon_otification);
            notificationBuilder.setColor(context.getResources().getColor(R.color.black));
        }
        notificationTag = "call";
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setTicker(message);
        // The pattern alternates wait and vibrate: wait 1000 ms, buzz 1000, pause 1000, buzz 1000,
        // pause 1000, so the phone buzzes twice. The light blinks yellow, 3 s on and 3 s off. On
        // Android 8 and later the channel's settings govern sound, vibration and lights instead.
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationBuilder.setLights(Color.YELLOW, 3000, 3000);
        notificationManager.notify(notificationTag.hashCode(), notificationBuilder.build());
    }

    /**
     * Tapping opens SplashActivity. The title is the data's own title unless it is blank or equals
     * "Notification" ignoring case. In those cases it becomes the company name plus " Alert", for
     * example "<company> Alert".
     */
    public void showAdminNotification(Context context, NotificationData notificationData) {
        this.context = context;
        cancelAllNotifications(context);
        Intent intent = new Intent();
        intent.setClass(this.context, SplashActivity.class);
        PendingIntent launchIntent = PendingIntent.getActivity(this.context, 0, intent, 0);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tones);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, AppUtils.createNotificationChannelId());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(StringUtils.isNotBlank(notificationData.getTitle()) && !notificationData.getTitle().equalsIgnoreCase("Notification") ? notificationData.getTitle() : AppPrefs.getCompanyName() + " Alert");
        notificationBuilder.setContentText(notificationData.getMessage());
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setContentIntent(launchIntent);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.icon_otification);
            notificationBuilder.setColor(context.getResources().getColor(R.color.black));
        }
        // With an image link, Picasso's get() blocks the calling thread until the bitmap loads. On
        // IOException the stack trace is printed and a text-only notification is posted instead.
        boolean posted = false;
        // Only IOException is caught. Any other exception from the image load escapes before
        // anything is posted.
        if (StringUtils.isNotBlank(notificationData.getImageLink())) {
            try {
                Bitmap bitmap = Picasso.get().load(notificationData.getImageLink()).get();
                notificationBuilder.setLargeIcon(bitmap);
                // BigPictureStyle shows the downloaded image when the notification is expanded,
                // with the message as its summary line. The same bitmap also serves as the large
                // icon.
                NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
                s.bigPicture(bitmap);
                s.setSummaryText(notificationData.getMessage());
                notificationBuilder.setStyle(s);
                notificationTag = "admin";
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setTicker(notificationData.getMessage());
                notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                notificationBuilder.setLights(Color.YELLOW, 3000, 3000);
                notificationManager.notify(notificationTag.hashCode(), notificationBuilder.build());
                // Set only after notify succeeds, so the text-only branch below runs only when the
                // image branch did not post.
                posted = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when there is no image link, or when loading it threw IOException. It posts the
        // same notification with BigTextStyle instead of a picture.
        if (!posted) {
            NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
            s.bigText(notificationData.getMessage());
            notificationBuilder.setStyle(s);
            notificationTag = "admin";
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setTicker(notificationData.getMessage());
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationBuilder.setLights(Color.YELLOW, 3000, 3000);
            notificationManager.notify(notificationTag.hashCode(), notificationBuilder.build());
        }
    }

    /**
     * Uses the fixed title "Scheduled Trip" and the response message as both the text and the
     * expanded text. A tap opens SplashActivity. The notification is posted under the "schedule"
     * tag's hash.
     */
    public void showScheduleAlert(Context context, ScheduleAlertResponse response) {
        this.context = context;
        cancelAllNotifications(context);
        Intent intent = new Intent();
        intent.setClass(this.context, SplashActivity.class);
        PendingIntent launchIntent = PendingIntent.getActivity(this.context, 0, intent, 0);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tones);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, AppUtils.createNotificationChannelId());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle("Scheduled Trip");
        notificationBuilder.setContentText(response.getMessage());
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setContentIntent(launchIntent);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.icon_otification);
            notificationBuilder.setColor(context.getResources().getColor(R.color.black));
        }
        NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
        s.bigText(response.getMessage());
        notificationBuilder.setStyle(s);
        notificationTag = "schedule";
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setTicker(response.getMessage());
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationBuilder.setLights(Color.YELLOW, 3000, 3000);
        notificationManager.notify(notificationTag.hashCode(), notificationBuilder.build());
    }

    /**
     * Does not cancel other notifications and does not touch the instance fields. The title comes
     * from the app_name string resource.
     */
    public static void showChatMessage(Context context, ReceivedMessage response) {

        // Any message containing ".wav" anywhere is overwritten with "Voice Message" on the
        // response object itself, so the caller sees the changed text too. getData() and its
        // message must be non-null.
        if (response.getData().getMessage().contains(".wav")) {
            response.getData().setMessage("Voice Message");
        }
        NotificationManager notifyManager;
        String appName = context.getString(R.string.app_name);

        notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tones);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, AppUtils.createNotificationChannelId());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(appName);
        notificationBuilder.setContentText("" + response.getData().getMessage());
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setAutoCancel(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.icon_otification);
            notificationBuilder.setColor(context.getResources().getColor(R.color.black));
        }

        // The conversation id travels as the "refId" extra together with "chat" = true.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("refId", response.getData().getConversationId());
        intent.putExtra("chat", true);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so a tap
        // opens the conversation of the latest message rather than an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notifyManager.notify(0, notificationBuilder.build());
    }

    /**
     * Same effect as cancelAllNotifications: every notification this app has posted is removed.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

}
