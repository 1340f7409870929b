package com.lorvelor.hindikidstories.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's Application. It keeps one interstitial loaded, shows it between screens and hands
 * control back through the registered AdsReturn; it also builds the banner.
 */
public class MyAds extends Application {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public interface AdsReturn {
        void play();

        void Read(int Index);
    }

    private Context context;
    private AdsReturn adsReturn;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        loadInterstitial();
    }

    /**
     * The context shows the ads; adsReturn is told when an interstitial has closed.
     */
    public void setCallback(Context context, AdsReturn adsReturn) {
        this.context = context;
        this.adsReturn = adsReturn;
    }

    /**
     * Shows the loaded interstitial and calls play() when it closes; with none loaded, play() runs
     * at once and the next one is asked for.
     */
    public void CheckAndShow() {
        if (interstitialAd != null && context instanceof Activity) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAd = null;
                    loadInterstitial();
                    adsReturn.play();
                }
            });
            interstitialAd.show((Activity) context);
        } else {
            if (interstitialAd == null) {
                loadInterstitial();
            }
            adsReturn.play();
        }
    }

    public AdView LoadBanner() {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    private void loadInterstitial() {
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                interstitialAd = null;
            }
        });
    }
}
