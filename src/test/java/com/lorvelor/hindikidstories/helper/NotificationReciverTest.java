package com.lorvelor.hindikidstories.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorvelor.hindikidstories.AppTestBase;
import com.lorvelor.hindikidstories.CategoryActivity;
import com.lorvelor.hindikidstories.R;
import com.lorvelor.hindikidstories.SplashActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class NotificationReciverTest extends AppTestBase {

    private static String timeOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return String.format("%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    @Test
    public void leavingTheBrowserSchedulesTwoRemindersWhoseBroadcastPostsTheNotification() throws Exception {
        store("aGlkZGVu", "First", "2024-01-01 10:00:00");
        Robolectric.buildActivity(CategoryActivity.class).setup().destroy();

        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm morning = scheduled.get(0).getIntervalMs() == AlarmManager.INTERVAL_HALF_DAY
                ? scheduled.get(0) : scheduled.get(1);
        ShadowAlarmManager.ScheduledAlarm evening = morning == scheduled.get(0) ? scheduled.get(1) : scheduled.get(0);
        assertEquals("08:32:02", timeOfDay(morning.getTriggerAtMs()));
        assertEquals("17:45:02", timeOfDay(evening.getTriggerAtMs()));
        assertEquals(AlarmManager.INTERVAL_DAY, evening.getIntervalMs());
        assertEquals(NotificationReciver.class.getName(),
                shadowOf(morning.operation).getSavedIntent().getComponent().getClassName());

        morning.operation.send();
        idle(100);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app().getString(R.string.channel_name),
                notifications.getNotificationChannel(posted.get(0).getChannelId()).getName().toString());
        assertEquals(R.layout.notification_small, posted.get(0).contentView.getLayoutId());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }
}
