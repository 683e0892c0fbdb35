/*
 * Robolectric tests for the settings screen, the PIN and pattern setup in PinLock, ChangePassword
 * and the theme grid. Stored values are read and written through SharedPreferencePassword and
 * prefs(). Each screen is judged by what it stores, the toast it shows, the activities it starts
 * and whether it finishes. Setup screens are opened for a result, so the tests drain Robolectric's
 * queue of such starts to see which request codes a settings screen sent. Unlike the other two
 * test classes, this one declares no @Before or @After hook.
 */
package com.example.screenlockerapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.screenlockerapp.TestSupport.app
import com.example.screenlockerapp.TestSupport.prefs
import com.example.screenlockerapp.TestSupport.waitFor
import com.example.screenlockerapp.activities.ChangePassword
import com.example.screenlockerapp.activities.PinLock
import com.example.screenlockerapp.activities.SettingActivity
import com.example.screenlockerapp.activities.SharedPreferencePassword
import com.example.screenlockerapp.activities.ThemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast

/** Jobs 8, 9 and 10: the settings, the PIN or pattern setup and change, the themes. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each use builds a new SharedPreferencePassword over the application context.
     */
    private val passwords get() = SharedPreferencePassword(app)

    /**
     * Builds and shows a fresh SettingActivity on each call; several tests open more than one.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun switchesAreRestoredAndSaved() {
        prefs().edit().putBoolean("vibration", true).apply()
        val screen = settings()
        assertTrue(screen.findViewById<SwitchCompat>(R.id.switchVibration)!!.isChecked)
        assertFalse(screen.findViewById<SwitchCompat>(R.id.switch24Hour)!!.isChecked)
        // all[key] is null for an absent key, and comparing null with false fails, so opening the
        // screen must write each of these four switches as false.
        for (key in listOf("sound", "hidePattern", "24Hours", "fingerprintEnabled")) {
            assertEquals(false, prefs().all[key])
        }
        // Each click must store the new value at once, with no save button involved.
        screen.findViewById<SwitchCompat>(R.id.switch24Hour)!!.performClick()
        screen.findViewById<SwitchCompat>(R.id.switchVibration)!!.performClick()
        assertEquals(true, prefs().getBoolean("24Hours", false))
        assertEquals(false, prefs().getBoolean("vibration", true))
    }

    @Test
    fun fingerprintSwitchIsOffWhereTheDeviceCannotAuthenticate() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java)
        for (context in listOf(controller.get(), app)) {
            // Set on both the activity's and the application's BiometricManager before setup(), so
            // the result holds whichever context the screen asks.
            Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        }
        assertFalse(controller.setup().get().findViewById<SwitchCompat>(R.id.switchFinger)!!.isEnabled)
    }

    /**
     * Pops started-for-result activities until the queue returns null and keeps their request
     * codes; the same call also serves to empty the queue, as after the first screen.
     */
    private fun setupsOpened(screen: SettingActivity) =
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.map { it.requestCode }.toSet()

    @Test
    fun passwordTypeOpensTheSetupOnlyWhenNoneIsStored() {
        val first = settings()
        waitFor { true }
        // With nothing stored, the lock type is "Pin" and the PIN setup opens with request code
        // 1001.
        assertEquals("Pin", passwords.lockType)
        val pinSetup = shadowOf(first).nextStartedActivityForResult
        assertEquals(PinLock::class.java.name, pinSetup.intent.component!!.className)
        assertEquals(1001, pinSetup.requestCode)
        setupsOpened(first)

        // The false flag writes the PIN; the pattern test reads "0124" back through
        // getString(true), so the flag picks pattern or PIN.
        passwords.setString("2580", false)
        val screen = settings()
        waitFor { true }
        // With a PIN already stored, opening settings starts no setup.
        assertEquals(emptySet<Int>(), setupsOpened(screen))
        val spinner = screen.findViewById<Spinner>(R.id.spinnerPasswordType)!!
        // Calls the listener directly for position 1, which must switch the type to "Pattern" and,
        // with no pattern stored, open a setup with code 1002.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 1, 1)
        assertEquals("Pattern", passwords.lockType)
        assertEquals(setOf(1002), setupsOpened(screen))

        passwords.setString("0124", true)
        // Once "0124" is stored as the pattern, selecting it again opens nothing.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 1, 1)
        assertEquals(emptySet<Int>(), setupsOpened(screen))
    }

    @Test
    fun rowsOpenTheirScreens() {
        val screen = settings()
        waitFor { true }
        // Pops the PIN setup opened on first launch so the next read sees the row's screen.
        shadowOf(screen).nextStartedActivityForResult
        screen.findViewById<View>(R.id.linearLayout2)!!.performClick()
        assertEquals(ChangePassword::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.linearLayout12)!!.performClick()
        // The share row must use a chooser, the rate row the store page by market URI, and the
        // privacy row an AlertDialog with the privacy string.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)
        screen.findViewById<View>(R.id.linearLayout13)!!.performClick()
        assertEquals("market://details?id=com.example.screenlockerapp", shadowOf(screen).nextStartedActivity.dataString)
        screen.findViewById<View>(R.id.privacyLayout)!!.performClick()
        assertEquals(app.getString(R.string.privacy_policy), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        screen.findViewById<View>(R.id.ivMenu)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    /** Opens PinLock as Settings does, for a result: the setup. */
    private fun setup(lockType: String): PinLock {
        passwords.lockType = lockType
        val settings = settings()
        val controller = Robolectric.buildActivity(PinLock::class.java)
        // Set before setup() so the calling activity is already in place when PinLock is created.
        shadowOf(controller.get()).setCallingActivity(settings.componentName)
        return controller.setup().get()
    }

    @Test
    fun pinSetupStoresThePinAndChangePasswordReplacesIt() {
        val pinSetup = setup("Pin")
        // One four-digit entry is enough in setup mode, with no confirming entry.
        TestSupport.enterPin(pinSetup.findViewById<View>(R.id.pinView)!!, "2580")
        assertEquals(Activity.RESULT_OK, shadowOf(pinSetup).resultCode)
        assertTrue(pinSetup.isFinishing)
        assertEquals("2580", passwords.getString(false))

        // Leaving after the old PIN, before a new one, keeps the old PIN.
        val left = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        // Entering the correct old PIN and then going back must leave the stored PIN as it was.
        TestSupport.enterPin(left.findViewById<View>(R.id.pin_lock_view)!!, "2580")
        left.onBackPressed()
        assertEquals("2580", passwords.getString(false))

        val change = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        val pad = change.findViewById<View>(R.id.pin_lock_view)!!
        TestSupport.enterPin(pad, "2580")
        // The old PIN first, then the new one; the second entry replaces the stored PIN.
        TestSupport.enterPin(pad, "1397")
        assertEquals("New Pin Set", ShadowToast.getTextOfLatestToast())
        assertEquals("1397", passwords.getString(false))

        val wrong = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        // "2580" stopped being the PIN after the change, so the screen must refuse it, close and
        // keep "1397".
        TestSupport.enterPin(wrong.findViewById<View>(R.id.pin_lock_view)!!, "2580")
        assertEquals("Pin does not match", ShadowToast.getTextOfLatestToast())
        assertTrue(wrong.isFinishing)
        assertEquals("1397", passwords.getString(false))
    }

    @Test
    fun patternSetupStoresThePatternAndChangePasswordReplacesIt() {
        val patternSetup = setup("Pattern")
        val view = patternSetup.findViewById<View>(R.id.pattern_lock_view)!!
        // For the "Pattern" type PinLock must show the pattern view.
        assertEquals(View.VISIBLE, view.visibility)
        // Cells 0, 1, 2 and 4 are stored as their indices joined in the order drawn, "0124".
        TestSupport.drawPattern(view, listOf(0, 1, 2, 4))
        assertEquals(Activity.RESULT_OK, shadowOf(patternSetup).resultCode)
        assertEquals("0124", passwords.getString(true))

        val change = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        val pattern = change.findViewById<View>(R.id.pattern_lock_view)!!
        TestSupport.drawPattern(pattern, listOf(0, 1, 2, 4))
        // The old pattern is drawn and accepted first; cells 6, 4 and 2 drawn next must be stored
        // as "642".
        waitFor { true }
        TestSupport.drawPattern(pattern, listOf(6, 4, 2))
        assertEquals("New Pattern Set", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertEquals("642", passwords.getString(true))
    }

    @Test
    fun changePasswordWithoutASetupCloses() {
        val change = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
        // With no password stored, ChangePassword must close at once with this toast.
        assertEquals("Please set up Password first", ShadowToast.getTextOfLatestToast())
        assertTrue(change.isFinishing)
    }

    @Test
    fun themeIsMarkedSavedAndUsedByPinLock() {
        // With theme 1 stored, tile 1 is marked and tile 0 is not.
        passwords.theme = 1
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun marked(position: Int) =
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.selected).visibility == View.VISIBLE
        assertTrue(marked(1))
        assertFalse(marked(0))

        // Tapping position 3 must move the mark and store 3 under selectedArtStylePosition in
        // "MyPrefs".
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitFor { marked(3) }
        assertFalse(marked(1))
        assertEquals(3, app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("selectedArtStylePosition", 0))

        // A new PinLock must read position 3 and paint its first content child with theme4, one
        // past the position, just as position 2 gave theme3 on the lock screen.
        val pinLock = Robolectric.buildActivity(PinLock::class.java).setup().get()
        val root = pinLock.findViewById<View>(R.id.pinView)!!.rootView.findViewById<View>(android.R.id.content)
        assertEquals(R.drawable.theme4, shadowOf((root as android.view.ViewGroup).getChildAt(0).background).createdFromResId)
    }
}
