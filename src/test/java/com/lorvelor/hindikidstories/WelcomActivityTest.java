/*
 * Robolectric tests of the home screen, WelcomActivity, using the start, nextStarted and idle
 * helpers from AppTestBase. The tests click the buttons and check which activity each one starts.
 * They also check that the button animations run again on each resume and that the bubble handler
 * has nothing pending once the activity is destroyed. The last two tests cover the notification
 * permission request with the toast for each answer, and the privacy sheet that loads a page from
 * the app's assets.
 */
package com.lorvelor.hindikidstories;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class WelcomActivityTest extends AppTestBase {

    @Test
    public void buttonsOpenTheVideoBrowserAndTheBookStoreAndStudyClosesHome() {
        // The rhymes button is hidden from the moment the screen is started, before any click.
        WelcomActivity home = start(WelcomActivity.class, null);
        assertEquals(View.GONE, home.findViewById(R.id.btn_rhymes).getVisibility());

        home.findViewById(R.id.btn_story).performClick();
        Intent stories = nextStarted();
        assertEquals(CategoryActivity.class.getName(), stories.getComponent().getClassName());
        // A default of 0 makes the check fail if the story button sends no category extra at all;
        // the button must send category 1.
        assertEquals(1, stories.getIntExtra("category", 0));

        home.findViewById(R.id.btn_book).performClick();
        assertEquals(Store.class.getName(), nextStarted().getComponent().getClassName());

        home.findViewById(R.id.btn_study).performClick();
        // The study button starts nothing that the test checks; it only finishes the home
        // activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void buttonsAnimateOnEveryResume() {
        ActivityController<WelcomActivity> controller = Robolectric.buildActivity(WelcomActivity.class).setup();
        View story = controller.get().findViewById(R.id.btn_story);
        View study = controller.get().findViewById(R.id.btn_study);
        // Right after setup the story button sits at a full turn and the study button at a full
        // flip on the X axis, the end values of their animations.
        assertEquals(360f, story.getRotation(), 0f);
        assertEquals(360f, study.getRotationX(), 0f);

        controller.pause();
        // The rotation is reset to 0 before resuming, so a value of 360 afterwards can only come
        // from a new animation started by onResume.
        story.setRotation(0f);
        controller.resume();
        idle(1000);
        assertEquals(360f, story.getRotation(), 0f);
    }

    @Test
    public void bubblesKeepFloatingUntilHomeIsDestroyed() {
        ActivityController<WelcomActivity> controller = Robolectric.buildActivity(WelcomActivity.class).setup();
        idle(1000);
        // After a second of idling, the activity's handler still has work queued, because the
        // floating bubbles keep posting themselves again.
        assertTrue(controller.get().handler.hasMessagesOrCallbacks());

        // A full teardown must leave the handler empty; a callback still queued would keep running
        // after the activity is gone.
        controller.pause().stop().destroy();
        assertFalse(controller.get().handler.hasMessagesOrCallbacks());
    }

    @Test
    public void asksForNotificationsAndToastsTheAnswer() {
        WelcomActivity home = start(WelcomActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted now you can read the storage", ShadowToast.getTextOfLatestToast());
        // An empty result array is treated as a denial, and the test expects the same toast as a
        // refusal.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyTextOpensTheSheetWithThePolicy() {
        WelcomActivity home = start(WelcomActivity.class, null);
        home.findViewById(R.id.privacytv).performClick();
        // Idling lets the fragment transaction commit, so the sheet can then be found by its tag.
        idle(100);

        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("PrivacyPolicyBottomSheetFragment");
        assertTrue(sheet.getDialog().isShowing());
        WebView web = sheet.getDialog().findViewById(R.id.privacyWeb);
        // The sheet's WebView loads the bundled page from the assets folder, not a remote address.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
    }
}
