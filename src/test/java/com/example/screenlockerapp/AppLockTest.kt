/*
 * Robolectric tests for app locking. The accessibility service is built, connected by reflection,
 * fed synthetic window events, and checked for the activity it starts. Apps are locked by
 * inserting rows into Room on a separate thread. PinLock is opened through a controller after the
 * 12/24-hour and recovery prefs are written, and the current time is typed as its PIN. The
 * database is reset before and after each test so no locked app carries over.
 */
package com.example.screenlockerapp

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import androidx.lifecycle.LiveData
import com.example.screenlockerapp.TestSupport.app
import com.example.screenlockerapp.TestSupport.waitFor
import com.example.screenlockerapp.activities.PinLock
import com.example.screenlockerapp.activities.SharedPreferencePassword
import com.example.screenlockerapp.roomDB.AppDatabase
import com.example.screenlockerapp.roomDB.AppEntity
import com.example.screenlockerapp.services.AppAccessibilityService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/** Job 3: the accessibility service sends locked apps to PinLock, whose PIN is the time. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    /**
     * Tag looked up in the fragment manager to tell whether the biometric prompt was shown.
     */
    private val BIOMETRIC_FRAGMENT = "androidx.biometric.BiometricFragment"

    @Before
    fun setUp() = TestSupport.resetDatabase()

    @After
    fun tearDown() = TestSupport.resetDatabase()

    private fun connectService(): AppAccessibilityService {
        val service = Robolectric.buildService(AppAccessibilityService::class.java).create().get()
        // onServiceConnected is protected on AccessibilityService, so it is called through
        // reflection, as the system would call it on binding.
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        return service
    }

    private fun event(packageName: String) = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply {
        this.packageName = packageName
    }

    /** The activity that the service starts for this event, if any, once Room has answered. */
    private fun startedFor(service: AppAccessibilityService, packageName: String): Intent? {
        // Sending the event, waiting, sleeping and waiting again gives the asynchronous Room read
        // time to answer before the same event is sent a second time.
        service.onAccessibilityEvent(event(packageName))
        waitFor { true }
        Thread.sleep(200)
        waitFor { true }
        service.onAccessibilityEvent(event(packageName))
        // nextStartedActivity removes the intent from the shadow's queue, so each started activity
        // is returned only once. It is null when none is waiting.
        return shadowOf(service).nextStartedActivity
    }

    private fun lock(packageName: String) {
        // The insert runs on its own thread and is joined, because Room rejects queries on the
        // main thread by default. Status 1 marks the app as locked.
        val thread = Thread { AppDatabase.getInstance(app)!!.appDao().insert(AppEntity(packageName, 1)) }
        thread.start()
        thread.join()
    }

    private fun pinLockController(packageName: String, is24Hours: Boolean): ActivityController<PinLock> {
        // The recovery answer is set here so that forgotPasswordTakesTheRecoveryAnswer can expect
        // blue to open the lock.
        TestSupport.prefs().edit().putBoolean("24Hours", is24Hours).putString("Recovery Answer", "blue").apply()
        val intent = Intent(app, PinLock::class.java).putExtra("packageName", packageName)
        return Robolectric.buildActivity(PinLock::class.java, intent)
    }

    private fun openPinLock(packageName: String, is24Hours: Boolean) = pinLockController(packageName, is24Hours).setup().get()

    @Test
    fun lockedAppAsksForTheTimeAndTheRightPinOpensIt() {
        TestSupport.installLauncherApp("com.bank", "Bank")
        lock("com.bank")
        val service = connectService()

        val started = startedFor(service, "com.bank")!!
        assertEquals(PinLock::class.java.name, started.component!!.className)
        assertEquals("com.bank", started.getStringExtra("packageName"))

        val pinLock = openPinLock("com.bank", is24Hours = true)
        TestSupport.enterPin(pinLock.findViewById<View>(R.id.pinView)!!, TestSupport.timePin(true))
        assertTrue(pinLock.isFinishing)
        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals(AppAccessibilityService.ACTION_UNLOCK_APP, sent.action)
        assertEquals("com.bank", sent.getStringExtra("packageName"))

        // The service's receiver gets the broadcast: it opens the app and lets it pass until home.
        waitFor { true }
        // Drains every activity the service started after the broadcast, and each one must belong
        // to com.bank.
        val opened = generateSequence { shadowOf(service).nextStartedActivity }.toList()
        assertTrue(opened.isNotEmpty() && opened.all { it.component!!.packageName == "com.bank" })
        // While the app is being let through, a new event for it starts nothing.
        assertNull(startedFor(service, "com.bank"))
        // An event from the launcher package ends the pass, so the next event for com.bank asks
        // for the PIN again.
        service.onAccessibilityEvent(event("com.android.launcher3"))
        assertEquals(PinLock::class.java.name, startedFor(service, "com.bank")!!.component!!.className)
    }

    @Test
    fun oneObserverServesEveryEventAndLeavesWithTheService() {
        val service = connectService()
        // liveData is private to the service, so it is read through reflection.
        val field = AppAccessibilityService::class.java.getDeclaredField("liveData").apply { isAccessible = true }
        service.onAccessibilityEvent(event("com.bank"))
        val liveData = field.get(service) as LiveData<*>
        service.onAccessibilityEvent(event("com.other"))
        // assertSame shows that the second event reused the first event's LiveData rather than
        // getting a new one.
        assertSame(liveData, field.get(service))
        assertTrue(liveData.hasObservers())
        service.onDestroy()
        // onDestroy must remove the observer, or the LiveData would keep holding the destroyed
        // service.
        assertFalse(liveData.hasObservers())
    }

    @Test
    fun unlockedAppPasses() {
        lock("com.bank")
        val service = connectService()
        assertNull(startedFor(service, "com.other"))
    }

    @Test
    fun pinFollowsThe12Or24HourSettingAndAWrongPinResetsThePad() {
        val controller = pinLockController("com.bank", is24Hours = false)
        // clock receives the threads that threadsStarted reports for PinLock while setup runs, and
        // exactly one is expected.
        val clock = TestSupport.threadsStarted(PinLock::class.java.name) { controller.setup() }
        val pinLock = controller.get()
        val pad = pinLock.findViewById<View>(R.id.pinView)!!
        // The wrong PIN must differ from the 12-hour one. At 14:05 the 24-hour time differs from
        // the 12-hour 02:05 and serves as the wrong PIN. At 09:30 both forms are the same, so 9999
        // is used instead, which no hh:mm time can produce.
        val other = if (TestSupport.timePin(false) == TestSupport.timePin(true)) "9999" else TestSupport.timePin(true)
        TestSupport.enterPin(pad, other)
        assertFalse(pinLock.isFinishing)
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())

        TestSupport.enterPin(pad, TestSupport.timePin(false))
        assertTrue(pinLock.isFinishing)

        // The clock ends with the screen.
        assertEquals(1, clock.size)
        // Pausing, stopping and destroying must end the clock thread. join waits up to three
        // seconds before isAlive is checked.
        controller.pause().stop().destroy()
        clock.single().join(3000)
        assertFalse(clock.single().isAlive)
    }

    @Test
    fun fingerprintPromptVibrationAndSoundFollowTheSettings() {
        // Robolectric decodes no media: it is told the unlock sound's length, and hands out the player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // Stores a Pin lock type through SharedPreferencePassword before either screen opens.
        SharedPreferencePassword(app).apply { lockType = "Pin"; setString("2580", false) }
        val plain = openPinLock("com.bank", is24Hours = true)
        waitFor { true }
        assertNull(plain.supportFragmentManager.findFragmentByTag(BIOMETRIC_FRAGMENT))

        TestSupport.prefs().edit().putBoolean("fingerprintEnabled", true).putBoolean("vibration", true)
            .putBoolean("sound", true).apply()
        val pinLock = openPinLock("com.bank", is24Hours = true)
        waitFor { true }
        assertNotNull(pinLock.supportFragmentManager.findFragmentByTag(BIOMETRIC_FRAGMENT))
        TestSupport.enterPin(pinLock.findViewById<View>(R.id.pinView)!!, TestSupport.timePin(true))
        // The Vibrator shadow reports the length of the last vibration, which must be 500 ms after
        // the correct PIN.
        assertEquals(500L, shadowOf(pinLock.getSystemService(Vibrator::class.java)).milliseconds)
        // single fails unless exactly one player was created, and that player must have started.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }

    @Test
    fun forgotPasswordTakesTheRecoveryAnswer() {
        val pinLock = openPinLock("com.bank", is24Hours = true)
        pinLock.findViewById<View>(R.id.tvForgetPassword)!!.performClick()
        assertEquals(View.VISIBLE, pinLock.findViewById<View>(R.id.layoutRecoveryQuestion)!!.visibility)
        val answer = pinLock.findViewById<EditText>(R.id.editTextAnswer)!!

        answer.setText("red")
        pinLock.findViewById<View>(R.id.btnOpenLock)!!.performClick()
        assertEquals("Wrong Password", answer.error.toString())
        assertFalse(pinLock.isFinishing)

        answer.setText("blue")
        pinLock.findViewById<View>(R.id.btnOpenLock)!!.performClick()
        assertTrue(pinLock.isFinishing)
    }
}
