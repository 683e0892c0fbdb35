package com.example.screenlockerapp.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Registered both per activity, to track which activity is in front, and for the whole process, so
 * that onStart runs once each time the app comes to the foreground.
 */
class ApplicationClass : Application(), Application.ActivityLifecycleCallbacks ,
    DefaultLifecycleObserver {

    private var appOpenAdManager: AppOpenAdManager? = null
    var currentActivity: Activity? = null
    var TAG = ApplicationClass::class.java.simpleName

    override fun onCreate() {
        super<Application>.onCreate()

        openAds()
    }

    fun openAds(){
        this.registerActivityLifecycleCallbacks(this)
        MobileAds.initialize(
            this
        ) { }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Activities start only after Application.onCreate returns, so the manager exists before
        // any callback below dereferences it.
        appOpenAdManager =
            AppOpenAdManager()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        Log.e(TAG, "onStart: ")
        // Relies on onActivityStarted having already stored the activity that brought the app
        // forward.
        appOpenAdManager!!.showAdIfAvailable(currentActivity!!)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        Log.e(TAG, "onActivityStarted: ")
        if (!appOpenAdManager!!.isShowingAd) {
            currentActivity = activity
        }
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        Log.e(TAG, "onActivityResumed: ")
        // Every resume with no ad in hand starts a load and shows the ad on this activity once it
        // arrives. Repeated resumes while a load is in flight are dropped by the guard in loadAd.
        if (!appOpenAdManager!!.isAdAvailable()) {
            Log.e(TAG, "onActivityResumed1: ")
            appOpenAdManager!!.loadAd(this,object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    Log.e(TAG, "onShowAdComplete2: ")
                    appOpenAdManager!!.showAdIfAvailable(activity)
                }
            })
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }


    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** Inner class that loads and shows app open ads.  */
    inner class AppOpenAdManager {

        /** The loaded app open ad, or null if none is ready.  */
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        var isShowingAd = false
        fun loadAd(
            context: Context,
            onShowAdCompleteListener: OnShowAdCompleteListener?
        ) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }
            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, getOpenAdID(),
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Called when an app open ad has loaded.
                        Log.e(TAG, "OpenAd - Ad was loaded.")
                        appOpenAd = ad
                        isLoadingAd = false
                        // Runs only on success. After a failure nothing is shown, and the next
                        // resume or foreground start tries again.
                        onShowAdCompleteListener?.onShowAdComplete()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.e(TAG, "OpenAd - " + loadAdError.message)
                        isLoadingAd = false
                    }
                })
        }

        /** Check if ad exists and is ready to be shown.  */
        fun isAdAvailable(): Boolean {
            return appOpenAd != null
        }

        fun showAdIfAvailable(activity: Activity) {
            Log.e(TAG, "showAdIfAvailable: "+ Constants.showOpenAd)
            // Checked first, so turning the flag off also stops loads triggered from here.
            if(!Constants.showOpenAd){
                return
            }
            if (isShowingAd) {
                Log.e(TAG, "OpenAd - The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, load it and show it on the current activity once loaded.
            if (!isAdAvailable()) {
                Log.e(TAG, "OpenAd - The app open ad is not ready yet.")
                loadAd(activity, object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        // Uses the activity in front when the load finishes, which may differ from
                        // the one passed in.
                        showAdIfAvailable(currentActivity!!)
                    }
                })
                return
            }
            appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    super.onAdDismissedFullScreenContent()
                    Log.e(TAG, "OpenAd - Ad dismissed fullscreen content.")
                    // An ad is shown once and then discarded. The next one is preloaded with no
                    // listener so it waits for the next foreground start instead of appearing now.
                    appOpenAd = null
                    isShowingAd = false
                    loadAd(activity,null)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.e(TAG, "OpenAd - " + adError.message)
                    appOpenAd = null
                    isShowingAd = false
                    loadAd(activity,null)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    super.onAdShowedFullScreenContent()
                    Log.e(TAG, "OpenAd - Ad showed fullscreen content.")
                }
            })
            // Set before show so that a foreground start during the ad returns early instead of
            // stacking a second one.
            isShowingAd = true
            appOpenAd!!.show(activity)
        }

    }

    companion object {
        fun getOpenAdID():String {
            return  "YOUR_OPEN_AD_UNIT_ID"
        }

    }
}
