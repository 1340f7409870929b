package com.lorvelor.hindikidstories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the README's start command runs it on its own. It starts the manifest's launcher
 * activity as a user does, lets the app run, and follows each screen that the app opens, printing
 * the activity and its visible texts.
 */
public class AppStart extends AppTestBase {
    private static final int MAX_SCREENS = 10;
    private static final long RUN_MILLIS = 5000;

    @Test
    public void start() throws Exception {
        Intent next = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        for (int screen = 0; next != null && next.getComponent() != null && screen < MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            idle(RUN_MILLIS);
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   [dialog]");
                print(dialog.getWindow().getDecorView());
            }
            next = shadowOf(activity).getNextStartedActivity();
            if (activity.isFinishing()) {
                // As the system does with a finished screen.
                controller.pause().stop().destroy();
            }
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
