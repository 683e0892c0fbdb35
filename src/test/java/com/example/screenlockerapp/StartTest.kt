/*
 * Tests the start of the app in Robolectric through three cases that share launch(). launch()
 * resolves the launcher intent, checks the class it names and builds SplashActivity with it. With
 * the notification permission granted, Start must open MainActivity and finish the splash. The
 * privacy-policy link must open a platform AlertDialog with the policy text. With no grant, Start
 * must request POST_NOTIFICATIONS; a denial then shows a dialog with a settings button and leaves
 * the splash open.
 */
package com.example.screenlockerapp

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.TextView
import com.example.screenlockerapp.activities.MainActivity
import com.example.screenlockerapp.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Job 1: the launcher entry, the splash screen and the way on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Robolectric gives each test a fresh application, so the grant in the first test does not
     * carry into the denial test.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Only the launcher entry's class name is checked; the activity built below is always
        // SplashActivity, whatever that entry points to.
        assertEquals("com.example.screenlockerapp.Default", intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun launcherEntryShowsSplashAndStartOpensMain() {
        assertTrue(app is MApplication)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = launch()
        // Exact texts, so any change to the title or version string in the layout or resources
        // fails this test.
        assertEquals("Time Lock App", splash.findViewById<TextView>(R.id.tvSplash).text.toString())
        assertEquals("V 2.9", splash.findViewById<TextView>(R.id.tvVersion).text.toString())

        splash.findViewById<TextView>(R.id.btnSplash).performClick()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The splash must finish itself, so Back from the main screen does not return to it.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun privacyPolicyLinkOpensItsDialog() {
        val splash = launch()
        splash.findViewById<TextView>(R.id.tvPrivacyPolicy).performClick()
        // getLatestAlertDialog tracks only platform AlertDialogs, so this case expects the link to
        // use android.app.AlertDialog.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.privacy_policy), shadowOf(dialog).message.toString())
    }

    @Test
    fun deniedNotificationPermissionShowsTheSettingsDialog() {
        val splash = launch()
        splash.findViewById<TextView>(R.id.btnSplash).performClick()
        // The shadow records the request instead of showing a system prompt, so the test must
        // answer it itself below.
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0])

        // Calls the callback directly with a denial, as the system would after the user refuses.
        splash.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )

        // This dialog is the appcompat AlertDialog, unlike the privacy-policy one, so the generic
        // getLatestDialog is used.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // The platform constant works here because both dialog classes use
        // DialogInterface.BUTTON_POSITIVE.
        assertEquals("Go to AppSettings", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // A denial must not close the splash; the user stays there until the settings dialog is
        // handled.
        assertTrue(!splash.isFinishing)
    }
}
