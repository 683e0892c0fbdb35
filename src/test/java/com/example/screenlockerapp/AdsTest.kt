/*
 * Robolectric tests of AdsManager and the app-open ad flow when no ad can be loaded. One test
 * loads an interstitial, lets the main looper finish, and expects showInterstitialAd to run its
 * callback before returning. The other registers the test on EventBus and brings the process to
 * the foreground with the splash screen up. It then expects every posted String event to be
 * failToLoad.
 */
package com.example.screenlockerapp

import android.os.Looper
import com.example.screenlockerapp.activities.SplashActivity
import com.example.screenlockerapp.ads.AdsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.ProcessLifecycleOwner

/** Job 16: the ads through the ad-service stand-in, which has no ad to give. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Collects the String events posted on the default EventBus while this object is registered.
     */
    private val events = mutableListOf<String>()

    @Subscribe
    fun onEvent(message: String) {
        events.add(message)
    }

    @Test
    fun interstitialWithoutAnAdCallsItsListenerAtOnce() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AdsManager.getInstance().loadAdMobInterstitialAds(activity)
        shadowOf(Looper.getMainLooper()).idle()
        var closed = false
        AdsManager.getInstance().showInterstitialAd(activity) { closed = true }
        assertTrue(closed)
    }

    @Test
    fun appOpenAdOnSplashFailsToLoadAndPostsFailToLoad() {
        EventBus.getDefault().register(this)
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // The process comes to the foreground with the splash screen in front.
            (RuntimeEnvironment.getApplication() as MApplication).onStart(ProcessLifecycleOwner.get())
            shadowOf(Looper.getMainLooper()).idle()
            // distinct lets the same event arrive more than once. Any other event, or no event at
            // all, fails the test.
            assertEquals(listOf("failToLoad"), events.distinct())
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
