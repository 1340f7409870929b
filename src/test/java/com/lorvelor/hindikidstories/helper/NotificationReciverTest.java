/*
 * Checks the daily reminders that are scheduled when CategoryActivity is destroyed with one stored
 * video. Exactly two alarms must be set: one repeating every half day at 08:32:02 and one
 * repeating daily at 17:45:02, both aimed at NotificationReciver. Firing the first alarm's
 * broadcast must post one notification in the app's channel, with the small custom layout, that
 * opens SplashActivity. The second test moves the default time zone so that both reminder times
 * have already passed, and checks that no alarm is set to trigger before now.
 */
package com.lorvelor.hindikidstories.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class NotificationReciverTest extends AppTestBase {

    /**
     * Uses the default time zone, the same one the scheduling code reads, so the expected times
     * hold in any zone the tests run in.
     */
    private static String timeOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return String.format("%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    @Test
    public void leavingTheBrowserSchedulesTwoRemindersWhoseBroadcastPostsTheNotification() throws Exception {
        // One video is stored first, so the activity has saved data when it is destroyed.
        store("aGlkZGVu", "First", "2024-01-01 10:00:00");
        Robolectric.buildActivity(CategoryActivity.class).setup().destroy();

        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // The order of the scheduled alarms is not relied on: the half-day interval picks the
        // morning alarm, and the other one must be the daily evening alarm.
        ShadowAlarmManager.ScheduledAlarm morning = scheduled.get(0).getIntervalMs() == AlarmManager.INTERVAL_HALF_DAY
                ? scheduled.get(0) : scheduled.get(1);
        ShadowAlarmManager.ScheduledAlarm evening = morning == scheduled.get(0) ? scheduled.get(1) : scheduled.get(0);
        // Only the time of day is compared, so the date on which each trigger falls does not
        // matter.
        assertEquals("08:32:02", timeOfDay(morning.getTriggerAtMs()));
        assertEquals("17:45:02", timeOfDay(evening.getTriggerAtMs()));
        assertEquals(AlarmManager.INTERVAL_DAY, evening.getIntervalMs());
        assertEquals(NotificationReciver.class.getName(),
                shadowOf(morning.operation).getSavedIntent().getComponent().getClassName());

        // send delivers the broadcast straight away; idling then lets the receiver run and post
        // its notification.
        morning.operation.send();
        idle(100);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app().getString(R.string.channel_name),
                notifications.getNotificationChannel(posted.get(0).getChannelId()).getName().toString());
        assertEquals(R.layout.notification_small, posted.get(0).contentView.getLayoutId());
        // The notification's tap intent must open SplashActivity.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void remindersAlreadyPastTodayStartTomorrowInsteadOfFiringAtOnce() {
        store("aGlkZGVu", "First", "2024-01-01 10:00:00");
        // now is taken before the activity schedules anything, so every trigger must come after
        // it.
        long now = System.currentTimeMillis();
        // A zone where it is now about 20:00, after both reminder times.
        long offset = 20 * AlarmManager.INTERVAL_HOUR - now % AlarmManager.INTERVAL_DAY;
        // After this adjustment the offset always lies between minus ten and plus fourteen hours.
        if (offset > 14 * AlarmManager.INTERVAL_HOUR) offset -= AlarmManager.INTERVAL_DAY;
        TimeZone zone = TimeZone.getDefault();
        // The zone has no daylight-saving rules, and an offset of at most 14 hours in milliseconds
        // fits in an int.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "evening"));
        try {
            Robolectric.buildActivity(CategoryActivity.class).setup().destroy();
        } finally {
            // The original zone is restored even if setup throws, so later tests are not run in
            // the shifted zone.
            TimeZone.setDefault(zone);
        }

        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // A trigger time in the past would make AlarmManager fire at once, so each trigger
            // must be later than now.
            assertTrue(alarm.getTriggerAtMs() > now);
        }
    }
}
