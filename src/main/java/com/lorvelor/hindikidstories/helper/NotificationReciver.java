/*
 * Builds and posts the reminder notification each time the broadcast arrives. It makes sure the
 * notification channel exists, fills a custom small layout with the app name and the channel
 * description, and attaches a tap action that starts SplashActivity.
 */
package com.lorvelor.hindikidstories.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lorvelor.hindikidstories.R;
import com.lorvelor.hindikidstories.SplashActivity;

/**
 * Target of the daily reminder alarms: posts the reminder notification, which opens the app.
 */
public class NotificationReciver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "story_reminder";
    /**
     * A fixed id, so a new reminder replaces the one still showing instead of stacking beside it.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating one that already exists just updates its
        // name and description, so doing it on every broadcast does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.channel_description));
            manager.createNotificationChannel(channel);
        }

        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.notification_small);
        view.setTextViewText(R.id.tv_nms_title, context.getString(R.string.app_name));
        view.setTextViewText(R.id.tv_nms_des, context.getString(R.string.channel_description));

        Intent open = new Intent(context, SplashActivity.class);
        // NEW_TASK is required because the start comes from a receiver's context, not from an
        // activity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is mandatory for PendingIntents on Android 12 and later; UPDATE_CURRENT
        // replaces any earlier intent held under request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setCustomContentView(view)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
