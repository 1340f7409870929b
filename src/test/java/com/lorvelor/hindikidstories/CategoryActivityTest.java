/*
 * Drives CategoryActivity over three stored videos of category 1. It covers the looping card pager
 * and its side strip, the remembered last card, the banner built by setAdsizes, opening the player
 * from a card or a strip item, and the offline dialog. The before-hook stores the rows through
 * AppTestBase, whose after-hook closes the database again.
 */
package com.lorvelor.hindikidstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.lorvelor.hindikidstories.helper.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CategoryActivityTest extends AppTestBase {

    @Before
    public void storeVideos() {
        // The three rows share category "1" and have rising timestamps; the ids are opaque
        // strings.
        store("aGlkZGVuMQ==", "First", "2024-01-01 10:00:00");
        store("aGlkZGVuMg==", "Second", "2024-01-02 10:00:00");
        store("aGlkZGVuMw==", "Third", "2024-01-03 10:00:00");
    }

    private CategoryActivity open() {
        // The int extra 1 selects the category that store() gives every row.
        return start(CategoryActivity.class, new Intent().putExtra("category", 1));
    }

    /**
     * Searches only the pager's attached child views, so a card counts only once it is laid out; a
     * missing title fails with an AssertionError.
     */
    private static View page(HorizontalInfiniteCycleViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no card " + title);
    }

    private static int stripPosition(CategoryActivity browser) {
        RecyclerView strip = browser.findViewById(R.id.rcl_small);
        // The short idle lets the strip's scroll finish before its first visible position is read.
        idle(100);
        return ((LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void cardsLoopWithTheArrowsTheStripStaysOneAheadAndTheLastCardIsRemembered() {
        CategoryActivity browser = open();
        HorizontalInfiniteCycleViewPager pager = browser.findViewById(R.id.viewpager);
        // Three cards, one per row, while the strip holds one item more.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(4, ((RecyclerView) browser.findViewById(R.id.rcl_small)).getAdapter().getItemCount());
        // Fails unless the "Third" card is laid out.
        page(pager, "Third");

        // Traced: the left arrow gives real item 2 with the strip at 0. Two right arrows then move
        // the card from 2 to 0 to 1 while the strip goes from 1 to 2, and real item 1 is what
        // lastviewindex saves as "1".
        browser.findViewById(R.id.iv_left).performClick();
        assertEquals(2, pager.getRealItem());
        assertEquals(0, stripPosition(browser));
        browser.findViewById(R.id.iv_right).performClick();
        assertEquals(0, pager.getRealItem());
        assertEquals(1, stripPosition(browser));
        browser.findViewById(R.id.iv_right).performClick();
        assertEquals(2, stripPosition(browser));
        assertEquals("1", new AppUtil(browser).getPrefKeyString(browser.getString(R.string.lastviewindex)));

        // A fresh activity reads that preference back: real item 1, with the strip at 2.
        CategoryActivity again = open();
        assertEquals(1, ((HorizontalInfiniteCycleViewPager) again.findViewById(R.id.viewpager)).getRealItem());
        assertEquals(2, stripPosition(again));
    }

    @Test
    public void bannerFromGetViewIsShownAndBackCloses() {
        CategoryActivity browser = open();
        LinearLayout ads = browser.findViewById(R.id.ll_adcontainer);
        // The banner is the container's first child; the back icon then finishes the activity.
        assertTrue(ads.getChildAt(0) instanceof AdView);

        browser.findViewById(R.id.iv_back).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void setAdsizesBuildsASizedChildDirectedBanner() {
        CategoryActivity browser = open();
        // setAdsizes adds a further banner, read here as the container's last child.
        browser.setAdsizes();

        LinearLayout ads = browser.findViewById(R.id.ll_adcontainer);
        AdView banner = (AdView) ads.getChildAt(ads.getChildCount() - 1);
        DisplayMetrics metrics = browser.getResources().getDisplayMetrics();
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        // Width is the full screen width in dp. Height is a tenth of the screen height in dp,
        // truncated, then doubled: 1280 px at density 2 is 640 dp, which gives 64 after the cut
        // and so 128.
        assertEquals(((int) (metrics.heightPixels / metrics.density / 10)) * 2, banner.getAdSize().getHeight());
        RequestConfiguration configuration = MobileAds.getRequestConfiguration();
        // The global request configuration must mark ads as child-directed and under the age of
        // consent, cap the rating at G and list the test device id.
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, configuration.getTagForChildDirectedTreatment());
        assertEquals(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE, configuration.getTagForUnderAgeOfConsent());
        assertEquals(RequestConfiguration.MAX_AD_CONTENT_RATING_G, configuration.getMaxAdContentRating());
        assertTrue(configuration.getTestDeviceIds().contains(browser.getString(R.string.testDevice)));
    }

    @Test
    public void tappingACardOrAStripItemOpensThePlayerWithTheVideo() {
        CategoryActivity browser = open();
        page(browser.findViewById(R.id.viewpager), "Third").performClick();
        Intent player = nextStarted();
        assertEquals(WebPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The stored ids are hidden values, which nothing here decodes.
        assertEquals("", player.getStringExtra("VID_ID"));
        // The player extra and the saved "ID" preference carry the same value.
        assertEquals("", new AppUtil(browser).getPrefKeyString("ID"));

        RecyclerView strip = browser.findViewById(R.id.rcl_small);
        ((ViewGroup) strip.getChildAt(0)).findViewById(R.id.iv_big_screen).performClick();
        assertEquals(WebPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineTapShowsTheInternetDialog() {
        CategoryActivity browser = open();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        page(browser.findViewById(R.id.viewpager), "Third").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // With no connection, the tap shows the dialog and starts no activity.
        assertEquals(null, nextStarted());
    }
}
