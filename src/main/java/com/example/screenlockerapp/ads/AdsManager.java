/*
 * Loads and shows AdMob banner and interstitial ads through one lazily created shared instance,
 * and does so only when Utils.INSTANCE.checkSourceOfAppInstallation accepts the context.
 * Interstitials are loaded ahead of time into mInterstitialAd and the static isAlreadyLoaded flag,
 * which stops a second load while one is cached. showInterstitialAd shows the cached ad, clears
 * the open-ad flag in Constants while it is on screen, and restores it on dismissal. It then
 * starts the next load. Callers resume their own flow through the Listener callback, which each
 * branch of showInterstitialAd calls.
 */
package com.example.screenlockerapp.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.example.screenlockerapp.BuildConfig;
import com.example.screenlockerapp.utils.Constants;
import com.example.screenlockerapp.utils.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdsManager {

    /**
     * Created on the first getInstance call and reused after that, so the cached interstitial
     * survives across activities.
     */
    private static AdsManager mInstance = null;
    private String TAG = this.getClass().getCanonicalName();

    private InterstitialAd mInterstitialAd = null;
    /**
     * True from a successful load until the ad is shown or fails to show; while true,
     * loadAdMobInterstitialAds returns without requesting another ad.
     */
    public static boolean isAlreadyLoaded = false;

    private NativeAd nativeAd;

    public static AdsManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdsManager();
        }
        return mInstance;
    }

    public void initializeAds(Context context) {

        MobileAds.initialize(context);
    }

    public void showAdMobBannerAd(Activity activity, LinearLayout bannerAdsLayout) {

        // When the install-source check fails, the layout is left untouched and no request is
        // made.
        if (Utils.INSTANCE.checkSourceOfAppInstallation(activity)) {
            bannerAdsLayout.setGravity(Gravity.CENTER);

            AdView adView = new AdView(activity);
            adView.setAdSize(getSizeOfBanner(activity));
            if (BuildConfig.DEBUG == true) {
                adView.setAdUnitId(AdIds.AdMobBannerTestingId);
            } else {
                adView.setAdUnitId(AdIds.AdMobBannerId);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            bannerAdsLayout.addView(adView);

            // The callbacks only log; banner failures are not retried here.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e(TAG, "onAdClosed: ");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e(TAG, "onAdFailedToLoad: " + loadAdError);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.e(TAG, "onAdOpened: ");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e(TAG, "onAdClicked: ");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.e(TAG, "onAdImpression: ");
                }

            });

        }
    }

    public void loadAdMobInterstitialAds(Context mContext) {

        // Stops a second request while an ad is already cached and not yet shown.
        if (isAlreadyLoaded) {
            return;
        }

        if (Utils.INSTANCE.checkSourceOfAppInstallation(mContext)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            String adId = AdIds.AdMobInterId;
            if (BuildConfig.DEBUG == true) {
                adId = AdIds.AdMobInterTestingId;
            }
            // The load is asynchronous, so mInterstitialAd stays null until onAdLoaded runs, and a
            // show call made before then takes the no-ad branch.
            InterstitialAd.load(mContext, adId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    Log.e(TAG, "add loaded");
                    super.onAdLoaded(interstitialAd);
                    isAlreadyLoaded = true;
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clearing both fields lets the next call to this method try again.
                    isAlreadyLoaded = false;
                    mInterstitialAd = null;
                    Log.e(TAG, "onAdFailedToLoad: Inter" + loadAdError);
                }
            });
        }
    }

    /**
     * Calls listener.interstitialAdClosedCallback right away when no ad is cached or the check
     * fails, and otherwise calls it later from the dismiss or fail-to-show callback. Callers
     * should therefore continue their navigation only from that callback.
     */
    public void showInterstitialAd(Activity activity, Listener listener) {

        if (mInterstitialAd != null && Utils.INSTANCE.checkSourceOfAppInstallation(activity)) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // The ad cannot be shown again, so it is dropped and a later load fetches a new one.
                    isAlreadyLoaded = false;
                    mInterstitialAd = null;
                    listener.interstitialAdClosedCallback();
                    Log.e(TAG, "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Only the flag is cleared here, so a new load could begin while the ad is on
                    // screen; the ad reference is kept until dismissal.
                    isAlreadyLoaded = false;
                    Constants.INSTANCE.setShowOpenAd(false);
                    Log.d(TAG, "The ad was shown.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    mInterstitialAd = null;
                    listener.interstitialAdClosedCallback();
                    Constants.INSTANCE.setShowOpenAd(true);
                    // isAlreadyLoaded was cleared when the ad showed, so this reload goes ahead
                    // and caches the next ad.
                    loadAdMobInterstitialAds(activity);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            mInterstitialAd.show(activity);
        } else {
            // With no ad to show, the caller is released at once so its flow is not blocked.
            listener.interstitialAdClosedCallback();
        }
    }

    /**
     * Converts the screen width from pixels to dp for an adaptive anchored banner. For example,
     * 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411 dp.
     */
    private AdSize getSizeOfBanner(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidth = widthPixels / density;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);

    }

    /**
     * Implemented by callers of showInterstitialAd to resume their work once the interstitial is
     * gone or was never shown.
     */
    public interface Listener {
        void interstitialAdClosedCallback();
    }

}
