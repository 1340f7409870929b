/*
 * Shows the video list as an infinite horizontal card pager beside a small list the user cannot
 * scroll, with both fed from one list of Video rows loaded through VideoViewModel. Selecting a
 * page stores its real index in preferences and scrolls the small list to the following entry,
 * wrapping to the first after the last. onCreate reads that index back, so the screen reopens
 * where it was left. The arrow buttons step the pager, and destroying the screen schedules two
 * repeating reminder broadcasts to NotificationReciver through AlarmManager.
 */
package com.lorvelor.hindikidstories;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.adapter.InfiniteCardAdapter;
import com.lorvelor.hindikidstories.adapter.RecyclerAdapter;
import com.lorvelor.hindikidstories.adapter.room.VideoViewModel;
import com.lorvelor.hindikidstories.helper.AppUtil;
import com.lorvelor.hindikidstories.helper.NotificationReciver;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener{

    String TAG = this.getClass().getSimpleName();
    List<Video> data ;
    ImageView iv_next,iv_prev,iv_exit,iv_rate;
    HorizontalInfiniteCycleViewPager pager;
    RecyclerView rcy;
    RecyclerAdapter rcy_adpter;
    InfiniteCardAdapter adapter;
     AppUtil appUtil ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        rcy = findViewById(R.id.rcl_small);
        pager = findViewById(R.id.viewpager);
        pager.setInterpolator(new LinearInterpolator());

        iv_next = findViewById(R.id.iv_right);
        iv_prev = findViewById(R.id.iv_left);
        iv_exit = findViewById(R.id.iv_back);
        iv_rate = findViewById(R.id.iv_rate);
        iv_prev.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        iv_exit.setOnClickListener(this);
        iv_rate.setOnClickListener(this);
        appUtil = new AppUtil(this);
        LinearLayout ll_add = findViewById(R.id.ll_adcontainer);
        // The view built by AppUtil fills the ad container, and setAdsizes adds its banner into
        // the same container.
        ll_add.addView(appUtil.GetView());


        VideoViewModel videoViewModel = new VideoViewModel(getApplication());
        // Both adapters share this one list, so an index stored for the pager is also valid in the
        // small list, and data.size() bounds both.
        data = videoViewModel.getAllVideos();
        adapter = new InfiniteCardAdapter(data,CategoryActivity.this);
        rcy_adpter = new RecyclerAdapter(data,CategoryActivity.this);
        // Vertical scrolling is turned off, so the small list moves only through the scroll calls
        // driven by the pager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(CategoryActivity.this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcy.setLayoutManager(layoutManager);
        rcy.setNestedScrollingEnabled(false);
        rcy.setAdapter(rcy_adpter);
        rcy.setClickable(false);

        pager.setAdapter(adapter);

        // The saved value is the real index that onPageSelected writes as a decimal string, and
        // null means no page has been selected yet. Integer.parseInt needs it to stay numeric.
        String pos = appUtil.getPrefKeyString(getString(R.string.lastviewindex));
        if (pos!=null) {
            int i = Integer.parseInt(pos);
            pager.setCurrentItem(i);
            // The small list sits one entry ahead of the pager: a saved "3" shows card 3 and
            // scrolls the list to entry 4.
            int x = i + 1;
            rcy.getLayoutManager().scrollToPosition(x);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The real item index within data is stored, not the callback's position argument.
                int pos = pager.getRealItem();
                appUtil.putPrefKeyString(getString(R.string.lastviewindex),""+pos);


                try {

                    // With five videos, real index 0 goes to entry 1, index 2 to entry 3, and
                    // index 4 (the last) to entry 0, so the list shows the card after the current
                    // one and wraps at the end.
                    if (pos==0){
                        ((LinearLayoutManager)rcy.getLayoutManager()).scrollToPositionWithOffset
                                (1,0);
                    }else if(pos==data.size()-1) {
                        ((LinearLayoutManager)rcy.getLayoutManager()).scrollToPositionWithOffset
                                (0,0);
                    }else {
                        ((LinearLayoutManager)rcy.getLayoutManager()).scrollToPositionWithOffset
                                (pos+1,0);
                    }

                }catch (NullPointerException n){
                    // A missing layout manager is logged with the index and list size instead of
                    // ending the page change with an exception.
                    Log.e("pos","real pos:"+pos+", adapter"+data.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back){
            finish();
        }else if (id == R.id.iv_rate){
            appUtil.RateApp();
        }else if (id == R.id.iv_left){
            // Steps are taken from the real index, so from card 2 the left arrow asks for card 1
            // and the right arrow asks for card 3.
            int i = pager.getRealItem()-1;
            pager.setCurrentItem(i);

        }else if (id == R.id.iv_right){
            int i = pager.getRealItem()+1;
            pager.setCurrentItem(i);
        }
    }

    /**
     * Sizes the banner in dp from the screen: full width, and twice one tenth of the height. At
     * 1080×2340 px and density 3, this gives width 360 and height 780/10 = 78, doubled to 156.
     */
    public void setAdsizes() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float ads_height = (displayMetrics.heightPixels / displayMetrics.density)/10;
        float ads_width = displayMetrics.widthPixels / displayMetrics.density;
        int adHeight = ((int)ads_height) * 2;
        List<String> testDeviceIds = Arrays.asList(getString(R.string.testDevice), "2F7DE09F885F2EAD5ECF1B7FB2F0A24E", getString(R.string.YU_TEST));
        // The configuration is set globally on MobileAds before the request is built. It marks
        // requests as child-directed and under the age of consent, caps content at the G rating
        // and lists the test devices.
        RequestConfiguration configuration = MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(testDeviceIds).setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).build();
        MobileAds.setRequestConfiguration(configuration);
        AdRequest adRequest;
        AdView mAdView;
        int adWidth = (int)ads_width;
        adRequest = new AdRequest.Builder()
                .build();
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(new AdSize(adWidth, adHeight));
        mAdView.loadAd(adRequest);
        LinearLayout ll = findViewById(R.id.ll_adcontainer);
        ll.addView(mAdView);

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The reminders are rescheduled every time the activity is destroyed.
        CreateNotification();
    }

    private void CreateNotification() {

        Intent mIntent = new Intent(this, NotificationReciver.class);
        // Request codes 0 and 1 keep the two PendingIntents apart, although both wrap the same
        // Intent. With FLAG_UPDATE_CURRENT a later call reuses the same PendingIntent, and
        // setRepeating on it replaces the earlier alarm instead of adding a second one.
        PendingIntent intent1 = PendingIntent.getBroadcast(getApplicationContext(), 0, mIntent,  PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        PendingIntent intent2 = PendingIntent.getBroadcast(getApplicationContext(), 1, mIntent,  PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        // First reminder at 8:32:02, repeating every 12 hours
        Calendar calendar = Calendar.getInstance();
        // Only the hour, minute and second change; the milliseconds keep their current value. A
        // time already past today moves to tomorrow, so the alarm does not fire at once.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 32);
        calendar.set(Calendar.SECOND, 2);
        if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DAY_OF_MONTH, 1);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP takes a wall-clock time in milliseconds and wakes the device when the alarm
        // is due.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_HALF_DAY,intent1);

        // Second reminder at 17:45:02, repeating daily
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, 17);
        calendar2.set(Calendar.MINUTE, 45);
        calendar2.set(Calendar.SECOND, 2);
        if (calendar2.before(Calendar.getInstance())) calendar2.add(Calendar.DAY_OF_MONTH, 1);
        // Uses the same AlarmManager as the first alarm, but with intent2 and a 24-hour interval.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar2.getTimeInMillis(),AlarmManager.INTERVAL_DAY,intent2);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
