/*
 * Launches the app in Robolectric and prints what it shows, with no assertions. It grants the
 * notification permission and resolves the launcher intent. It builds SplashActivity with that
 * intent, taps Start and then builds whatever activity the splash asked to start. It prints the
 * shown, non-blank texts of both screens, after letting the main screen's looper run for about two
 * seconds.
 */
package com.example.screenlockerapp

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.screenlockerapp.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not part of the test suite): starts the app from its launcher entry
 * in Robolectric, taps Start on the splash screen and prints the texts that each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before launch so that Start goes straight on to the next screen; without it the
        // splash asks for the permission, as StartTest's denial case shows.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent may name another class, so SplashActivity is given explicitly;
        // setup() takes it through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        show("Splash (${launch.component!!.shortClassName})", splash)

        splash.findViewById<View>(R.id.btnSplash)!!.performClick()
        // Robolectric only records the started intent, so the next activity has to be built here
        // from the class name it carries.
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        // Twenty rounds of 100 ms sleep and a looper drain, about two seconds, let results from
        // other threads reach the main thread before printing.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        show("Main", main)
    }

    private fun show(title: String, activity: Activity) {
        println("=== $title: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * Walks the view tree depth first, in child order; a view that is not shown drops its whole
     * subtree, because isShown also checks the ancestors.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
