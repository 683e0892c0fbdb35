/*
 * Shows a full-screen app open ad when the app comes to the foreground, but only while the tracked
 * current activity is SplashActivity. onCreate initializes AdsManager, then openAds registers this
 * application for activity lifecycle and process lifecycle events and creates the
 * AppOpenAdManager. onActivityStarted records the latest started activity, and the process-level
 * onStart hands it to showAdIfAvailable. If no ad is held yet, loadAd fetches one and its listener
 * calls showAdIfAvailable again once loaded; results reach other code through the EventBus strings
 * "failToLoad" and "Shown" and the shared Constants.movedToNext flag.
 */
package com.example.screenlockerapp

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.screenlockerapp.activities.SplashActivity
import com.example.screenlockerapp.ads.AdsManager
import com.example.screenlockerapp.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import org.greenrobot.eventbus.EventBus

class MApplication : Application(), ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    val TAG = javaClass.simpleName
    private var appOpenAdManager: AppOpenAdManager? = null
    /**
     * Assigned only in onActivityStarted; both the load and show paths return early unless it is a
     * SplashActivity.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super<Application>.onCreate()

        AdsManager.getInstance().initializeAds(this)
        openAds()

    }

    fun openAds() {
        // onActivityStarted and onStart dereference appOpenAdManager with !!, so it must be
        // assigned here before any activity starts.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
    }

    /**
     * Process onStart fires when the app as a whole enters the foreground, not on every activity
     * switch.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.e(TAG, "onStart: ")
        currentActivity?.let { appOpenAdManager!!.showAdIfAvailable(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        Log.e(TAG, "onActivityStarted: ")
        // While an ad is on screen, activities started by the ad are not recorded, so
        // currentActivity keeps pointing at the app's own activity.
        if (! this.appOpenAdManager!!.isShowingAd) {
            currentActivity = activity;
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

     /**
      * Declared inner so it can read currentActivity and TAG of the application.
      */
     inner class AppOpenAdManager( ) {
    private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false


    /**
     * True from just before show() until the ad is dismissed or fails to show.
     */
    var isShowingAd = false

        fun loadAd(context: Context, onShowAdCompleteListener : OnShowAdCompleteListener?)  {
            if (currentActivity !is SplashActivity) {
                Log.e(TAG, "showAdIfAvailable: not splash")
                return
            }
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable) {
                return
            }
            // Both load callbacks clear this flag, so a failed load still allows a later attempt.
            isLoadingAd = true
            val request = AdRequest.Builder().build()

            AppOpenAd.load(
                context, openAdID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        Log.e(TAG,"OpenAd - Ad was loaded.")
                        appOpenAd = ad
                        isLoadingAd = false
                        // The listener runs only on success; a failed load does not retry here,
                        // and EventBus subscribers are told instead.
                        onShowAdCompleteListener?.onShowAdComplete()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e(TAG,"OpenAd - failed"+loadAdError.message)
                        isLoadingAd = false
                        EventBus.getDefault().post("failToLoad");
                    }
                }
            )
        }

        fun showAdIfAvailable(activity: Activity) {
            if (currentActivity !is SplashActivity) {
                Log.e(TAG, "showAdIfAvailable: not splash")
                return
            }
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.e(TAG,"OpenAd - The app open ad is already showing.")
                return
            }
            // If the app open ad is not available yet, load it and show it once loaded.
            if (!isAdAvailable) {
                Log.e(TAG, "OpenAd - The app open ad is not ready yet.")
                // Example: on the first foreground on the splash screen with no ad, loadAd starts;
                // when it loads, the listener re-enters with currentActivity, passes isAdAvailable
                // and shows. If the user has left the splash screen by then, the re-entry returns
                // at the splash check and the ad stays cached.
                loadAd(activity, object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        showAdIfAvailable(currentActivity!!)
                    }
                })

                return
            }
            appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    Log.e(TAG,"OpenAd - Ad dismissed fullscreen content.")
                    // Clearing the ad makes isAdAvailable false, so each loaded ad is shown at
                    // most once and the next foreground loads a fresh one.
                    appOpenAd = null;
                    isShowingAd = false;
                    Constants.movedToNext=false;
                    EventBus.getDefault().post("Shown");

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.e(TAG,"OpenAd - "+adError.message)
                    appOpenAd = null
                    isShowingAd = false
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Log.e(TAG,"OpenAd - Ad showed fullscreen content.")
                    // Stays true while the ad is up; dismissal resets it, but a failure to show
                    // does not touch it.
                    Constants.movedToNext=true;


                }
            })
            // Set before show() so an onStart arriving during presentation returns early instead
            // of showing again.
            isShowingAd = true
            appOpenAd!!.show(activity)
        }

        val isAdAvailable: Boolean
            get() = appOpenAd != null
    }

    companion object {
        val openAdID: String
            get() = "ca-app-pub-0000000000000000/0000000000"
    }
}
