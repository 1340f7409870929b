/*
 * Tests AppUtil under Robolectric. The rate dialog's positive button opens the store page, while
 * its cancel button only closes the dialog. By default, store links use the market and samsungapps
 * schemes. Once onlyABrowser makes unmatched intents throw and leaves only an http and https
 * handler, the same calls fall back to web addresses, and the failed rate launch shows a toast.
 * The last test reads the shipped asset JSON and checks that getValue returns empty strings for
 * two of its fields.
 */
package com.lorvelor.hindikidstories.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.lorvelor.hindikidstories.AppTestBase;
import com.lorvelor.hindikidstories.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppUtilTest extends AppTestBase {

    private Activity activity() {
        // A fully set-up Activity gives the dialogs a window to attach to.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Only a browser is installed: store schemes find no app and startActivity throws. */
    private void onlyABrowser() {
        // With checkActivities on, startActivity throws for any intent that no registered activity
        // matches; with it off, Robolectric records every intent.
        shadowOf(app()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        // The filter covers only http and https, so market and samsungapps intents find no
        // handler.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    private String nextUrl() {
        // Returns the data URI of the next intent the app started.
        return nextStarted().getData().toString();
    }

    @Test
    public void rateDialogOpensTheStorePageAndCancelCloses() {
        AppUtil util = new AppUtil(activity());
        util.RateApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rate App", ((TextView) dialog.findViewById(R.id.tv_title_dialog)).getText().toString());
        // A single positive click both launches the store page and dismisses the dialog.
        dialog.findViewById(R.id.btn_positve).performClick();
        assertEquals("market://details?id=com.lorvelor.hindikidstories", nextUrl());
        assertFalse(dialog.isShowing());

        util.RateApp();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_negative).performClick();
        assertFalse(second.isShowing());
        // Cancelling starts no activity, so nextStarted returns null.
        assertEquals(null, nextStarted());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        AppUtil util = new AppUtil(activity());
        util.goToMoreApps();
        // Activity checks are still off here, so the store-scheme intents are recorded as started
        // even though no app handles them.
        assertEquals("market://search?q=pub:EXAMPLE+DEVELOPER", nextUrl());
        util.goToMoreAppsSam();
        assertEquals("samsungapps://AppRating/com.lorvelor.hindikidstories", nextUrl());

        onlyABrowser();
        // The failed market launch is followed by the web page and a toast; both are checked
        // below.
        util.rateApp_snippet();
        assertEquals("http://play.google.com/store/apps/details?id=com.lorvelor.hindikidstories", nextUrl());
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        util.goToMoreApps();
        assertEquals("http://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER", nextUrl());
        util.goToMoreAppsSam();
        assertEquals("https://apps.samsung.com/appquery/AppRating.as?appId=com.lorvelor.hindikidstories", nextUrl());
    }

    @Test
    public void hiddenValuesFromTheShippedDataStayHidden() throws Exception {
        // The application context is enough for reading assets; no activity is needed.
        AppUtil util = new AppUtil(app());
        // The no-argument form returns an object with a DATA array, and the named form reads the
        // given asset file.
        JSONObject data = util.loadJSONFromAssetSubfolder();
        String hidden = data.getJSONArray("DATA").getJSONObject(0).getString("ID");
        // Both shipped values come out of getValue as an empty string.
        assertEquals("", util.getValue(hidden));
        JSONObject book = util.loadJSONFromAssetSubfolder("ab.json");
        assertEquals("", util.getValue(book.getJSONArray("ITEM").getJSONObject(0).getString("DESC")));
    }
}
