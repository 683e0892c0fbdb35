/*
 * Robolectric tests for the main screen's lock switch, MyService, the lock screen, the boot
 * receiver and the recovery question screen. Most tests first store preferences and set the
 * overlay permission. They then act through views, broadcasts or activity results and read back
 * the started service, started activity, toast or stored keys. The service is driven by hand
 * through runService and onStartCommand, so a start or stop intent popped from the application's
 * queue reaches the service only when the test delivers it. Constants.isLockScreenVisible is a
 * global flag, so setUp clears it before each test; the screen-off test expects a lock screen on
 * the first broadcast.
 */
package com.example.screenlockerapp

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.example.screenlockerapp.TestSupport.app
import com.example.screenlockerapp.TestSupport.prefs
import com.example.screenlockerapp.TestSupport.waitFor
import com.example.screenlockerapp.activities.LockScreenActivity
import com.example.screenlockerapp.activities.MainActivity
import com.example.screenlockerapp.activities.RecoveryQuestionActivity
import com.example.screenlockerapp.adapters.CustomViewPagerAdapter
import com.example.screenlockerapp.receivers.MyReceiver
import com.example.screenlockerapp.services.MyService
import com.example.screenlockerapp.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** Jobs 4, 5, 6 and 7: the lock switch and MyService, the lock screen, boot, the recovery question. */
@RunWith(RobolectricTestRunner::class)
class ScreenLockTest {
    @Before
    fun setUp() {
        TestSupport.resetDatabase()
        Constants.isLockScreenVisible = false
    }

    @After
    fun tearDown() = TestSupport.resetDatabase()

    /**
     * Creates the service and delivers the intent with flags 0 and start id 1, then returns the
     * instance so later commands can go straight to it.
     */
    private fun runService(intent: Intent) =
        Robolectric.buildService(MyService::class.java, intent).create().startCommand(0, 1).get()

    @Test
    fun recoveryQuestionIsSavedOrRefused() {
        val controller = Robolectric.buildActivity(RecoveryQuestionActivity::class.java).setup()
        val screen = controller.get()
        // Saving with no answer typed must show this toast and store nothing.
        screen.findViewById<View>(R.id.btnSaveRecoveryQuestions)!!.performClick()
        assertEquals("Please add your answer!", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs().contains("Recovery Answer"))

        // Spinner position 1 must be stored as the question "What is your dream car?".
        screen.findViewById<Spinner>(R.id.spinnerRecoveryQuestions)!!.setSelection(1)
        // Called with a condition that already holds, between the selection and the save; the save
        // below expects the selection to have been taken up.
        waitFor { true }
        screen.findViewById<EditText>(R.id.editTextRecoveryQuestions)!!.setText("red")
        screen.findViewById<View>(R.id.btnSaveRecoveryQuestions)!!.performClick()
        assertEquals("What is your dream car?", prefs().getString("Recovery Question", null))
        assertEquals("red", prefs().getString("Recovery Answer", null))
        // Saving reports RESULT_OK, the same code the lock switch test delivers to the main
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)

        val again = Robolectric.buildActivity(RecoveryQuestionActivity::class.java).setup().get()
        // Leaving through the menu icon without saving must report RESULT_CANCELED.
        again.findViewById<View>(R.id.ivMenu)!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
    }

    @Test
    fun lockSwitchNeedsOverlayAndRecoveryAnswer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val switch = main.findViewById<SwitchCompat>(R.id.switchEnableLock)!!
        // Without overlay permission the switch must show the dialog holding btnEnable and stay
        // off.
        ShadowSettings.setCanDrawOverlays(false)
        switch.performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEnable))
        assertFalse(switch.isChecked)

        ShadowSettings.setCanDrawOverlays(true)
        // With overlay permission but no recovery answer stored, the switch opens the recovery
        // screen and starts no service.
        switch.performClick()
        assertEquals(RecoveryQuestionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(switch.isChecked)
        assertNull(shadowOf(app).nextStartedService)

        // The answer is stored directly, as a save in the recovery screen would do, before that
        // screen's RESULT_OK is delivered.
        prefs().edit().putString("Recovery Question", "q").putString("Recovery Answer", "red").apply()
        shadowOf(main).receiveResult(Intent(main, RecoveryQuestionActivity::class.java), Activity.RESULT_OK, null)
        assertTrue(switch.isChecked)
        assertEquals("Start Service", shadowOf(app).nextStartedService.action)
        // The second read is null, so exactly one start request was sent.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun lockSwitchStartsAndStopsMyService() {
        ShadowSettings.setCanDrawOverlays(true)
        prefs().edit().putString("Recovery Question", "q").putString("Recovery Answer", "red").apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val switch = main.findViewById<SwitchCompat>(R.id.switchEnableLock)!!
        assertFalse(switch.isChecked)

        switch.performClick()
        val start = shadowOf(app).nextStartedService
        assertEquals("Start Service", start.action)
        // The queued start intent goes to a real service instance, which must post a foreground
        // notification with this title and register for screen-off broadcasts.
        val service = runService(start)
        assertEquals("Screen Locker is running", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) })

        switch.performClick()
        val stop = shadowOf(app).nextStartedService
        assertEquals("Stop Service", stop.action)
        // Start id 2 follows the 1 used by runService; the stop action must make the service stop
        // itself.
        service.onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // A new main screen takes its switch state from the running-services list, here faked to
        // hold MyService, not from the clicks above.
        val running = ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, MyService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(next.findViewById<SwitchCompat>(R.id.switchEnableLock)!!.isChecked)
    }

    @Test
    fun appLockSwitchAsksForTheAccessibilityService() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.switch_appLock)!!.performClick()
        // The app-lock switch must lead to the system accessibility settings.
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun screenOffOpensTheLockScreenOnceAndTheTimePinClosesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        // 24Hours is stored as true, and timePin(true) below is used to match that setting.
        prefs().edit().putBoolean("24Hours", true).apply()
        runService(Intent(app, MyService::class.java).setAction("Start Service"))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        waitFor { true }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)
        // A second screen-off before the lock screen is even built must start nothing, so the
        // first launch alone blocks repeats.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        waitFor { true }
        assertNull(shadowOf(app).nextStartedActivity)

        val controller = Robolectric.buildActivity(LockScreenActivity::class.java, started).setup()
        // Once the lock screen is paused and stopped, the next screen-off must start it again.
        controller.pause().stop()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        waitFor { true }
        assertEquals(LockScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val lock = controller.restart().resume().get()
        val pad = lock.findViewById<View>(R.id.pinView)!!
        // Picks a wrong PIN: "9999", or "0000" if timePin(true) happens to return "9999".
        TestSupport.enterPin(pad, "9999".takeIf { it != TestSupport.timePin(true) } ?: "0000")
        assertFalse(lock.isFinishing)
        // Back must not close the lock screen.
        lock.onBackPressed()
        assertFalse(lock.isFinishing)
        TestSupport.enterPin(pad, TestSupport.timePin(true))
        assertTrue(lock.isFinishing)
        // Unlocking must leave the global flag false as well as finish the screen.
        assertFalse(Constants.isLockScreenVisible)
    }

    @Test
    fun lockScreenRecoveryAnswerClosesIt() {
        prefs().edit().putString("Recovery Question", "What is your dream car?").putString("Recovery Answer", "red").apply()
        val lock = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        // The forgot-password link must show the stored question, and typing the stored answer
        // must close the screen.
        lock.findViewById<View>(R.id.tvForgetPassword)!!.performClick()
        assertEquals("What is your dream car?", lock.findViewById<TextView>(R.id.tvQuestion)!!.text.toString())
        lock.findViewById<EditText>(R.id.editTextAnswer)!!.setText("red")
        lock.findViewById<View>(R.id.btnOpenLock)!!.performClick()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun secondPageShowsClockProfileAndTheme() {
        prefs().edit().putBoolean("Show Profile", true).putString("userName", "Ann")
            .putString("profileImage", "file:///nowhere.png").apply()
        // The art style sits in the separate "MyPrefs" file; the background check below expects
        // position 2 to give theme3.
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("selectedArtStylePosition", 2).apply()
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java)
        // Collects the threads that threadsStarted ties to the view pager adapter while setup()
        // runs.
        val clocks = TestSupport.threadsStarted(CustomViewPagerAdapter::class.java.name) { controller.setup() }
        val lock = controller.get()
        assertEquals("Ann", lock.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        val time = lock.findViewById<TextView>(R.id.tvTime)!!
        assertEquals(R.drawable.theme3, shadowOf((time.parent.parent as View).background).createdFromResId)
        // Read before waiting so a minute rolling over still passes: with "1259" read here and the
        // clock then showing "13:00", the text becomes "1300", which matches the second read.
        val before = TestSupport.timePin(false)
        waitFor { time.text.isNotEmpty() }
        assertTrue(time.text.toString().replace(":", "") in setOf(before, TestSupport.timePin(false)))

        // Both pages' clocks end with the screen.
        assertEquals(2, clocks.size)
        controller.pause().stop().destroy()
        // Each thread gets up to three seconds to stop after the screen is destroyed, before the
        // check that none is alive.
        clocks.forEach { it.join(3000) }
        assertTrue(clocks.none { it.isAlive })
    }

    @Test
    fun bootStartsTheLockOnlyOnceSetUp() {
        MyReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // With no recovery question stored, boot starts neither the service nor the lock screen.
        assertNull(shadowOf(app).nextStartedService)
        assertNull(shadowOf(app).nextStartedActivity)

        // Only the question is stored, with no answer, and boot must still start both the service
        // and the lock screen.
        prefs().edit().putString("Recovery Question", "q").apply()
        MyReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals("Start Service", shadowOf(app).nextStartedService.action)
        assertEquals(LockScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
