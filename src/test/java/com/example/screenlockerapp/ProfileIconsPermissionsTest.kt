/*
 * Robolectric tests that drive the profile editor, the icon picker, the main screen's icon buttons
 * and the permissions screen through their views. Each test then checks what the screen leaves
 * behind: stored preferences, the one enabled launcher alias, the next started activity, or
 * whether the screen is finishing. Robolectric's started-activity queues hand out each intent
 * once, so some tests pop an intent only to get past it. Icon tests filter the whole alias list
 * for enabled entries, so an alias left on by an earlier choice would show up as an extra entry.
 */
package com.example.screenlockerapp

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.example.screenlockerapp.TestSupport.app
import com.example.screenlockerapp.TestSupport.prefs
import com.example.screenlockerapp.activities.FakeIconsActivity
import com.example.screenlockerapp.activities.MainActivity
import com.example.screenlockerapp.activities.Permissions
import com.example.screenlockerapp.activities.ProfileActivity
import com.example.screenlockerapp.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 12, 13 and 14: the profile, the launcher icons, the permissions screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileIconsPermissionsTest {
    /**
     * The nine launcher aliases; every icon test filters this list and expects exactly one enabled
     * entry.
     */
    private val aliases = listOf(Default::class.java, One::class.java, Two::class.java, Three::class.java,
        Four::class.java, Five::class.java, Six::class.java, Seven::class.java, Eight::class.java)

    @Before
    fun setUp() = TestSupport.resetDatabase()

    @After
    fun tearDown() = TestSupport.resetDatabase()

    /**
     * Compares against COMPONENT_ENABLED_STATE_ENABLED exactly, so a component left in its default
     * state counts as not enabled; only aliases switched on explicitly pass the filter.
     */
    private fun enabled(component: Class<*>) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, component)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED

    @Test
    fun profileIsPickedSavedAndShownAgain() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<EditText>(R.id.editTextUserName)!!.setText("Ann")
        profile.findViewById<SwitchCompat>(R.id.switchShowProfile)!!.performClick()
        // Tapping the picture must start a content picker for a result, and the test then answers
        // that request itself.
        profile.findViewById<View>(R.id.profile_image)!!.performClick()
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        // Delivers the picked URI as if the picker returned RESULT_OK; the URI need not point at a
        // real image.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Only checks the tag Glide puts on a view it loads into, so it proves a load was bound to
        // the image view, not that it finished.
        assertNotNull(profile.findViewById<View>(R.id.profile_image)!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))

        // The switch was clicked once from its unset state, so "Show Profile" must be true; the
        // key contains a space.
        profile.findViewById<View>(R.id.btnSaveInfo)!!.performClick()
        assertEquals("Ann", prefs().getString("userName", null))
        assertEquals(picked.toString(), prefs().getString("profileImage", null))
        assertTrue(prefs().getBoolean("Show Profile", false))
        assertTrue(profile.isFinishing)

        // A fresh instance must read the three saved values back from preferences rather than from
        // the first instance.
        val again = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("Ann", again.findViewById<EditText>(R.id.editTextUserName)!!.text.toString())
        assertTrue(again.findViewById<SwitchCompat>(R.id.switchShowProfile)!!.isChecked)
        again.findViewById<View>(R.id.ivBack)!!.performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun chosenIconBecomesTheOnlyLauncherEntry() {
        val icons = Robolectric.buildActivity(FakeIconsActivity::class.java).setup().get()
        icons.findViewById<View>(R.id.ivFake3)!!.performClick()
        // Choosing the third fake icon must leave Three as the only enabled alias, so the alias
        // enabled before it is switched off too.
        assertEquals(listOf(Three::class.java), aliases.filter { enabled(it) })

        // The package manager resolves the launch intent from the enabled alias, so the launcher
        // entry must now name Three.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(Three::class.java.name, launch.component!!.className)
        // Granted before the splash starts; the assertion below expects MainActivity while this
        // permission is held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        splash.findViewById<View>(R.id.btnSplash)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainScreenIconButtonsSwitchBetweenOneAndTwo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btnChangeIcon1)!!.performClick()
        assertEquals(listOf(One::class.java), aliases.filter { enabled(it) })
        main.findViewById<View>(R.id.btnChangeIcon2)!!.performClick()
        assertEquals(listOf(Two::class.java), aliases.filter { enabled(it) })
        // An icon chosen in the other screen, here the eighth, must also be cleared when the main
        // screen's first button is used.
        Robolectric.buildActivity(FakeIconsActivity::class.java).setup().get().findViewById<View>(R.id.ivFake8)!!.performClick()
        main.findViewById<View>(R.id.btnChangeIcon1)!!.performClick()
        assertEquals(listOf(One::class.java), aliases.filter { enabled(it) })
        // Switching aliases must not turn off MainActivity itself; the check only rules out the
        // disabled state.
        assertTrue(PackageManager.COMPONENT_ENABLED_STATE_DISABLED !=
            app.packageManager.getComponentEnabledSetting(ComponentName(app, MainActivity::class.java)))
    }

    /**
     * Taps allow, checks that both permissions are asked for together and in this order, then
     * answers the request.
     */
    private fun requestAndAnswer(screen: Permissions, result: Int) {
        screen.findViewById<View>(R.id.allowPermission)!!.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS),
            request.requestedPermissions.toList())
        // The result array is sized from the request, so every requested permission gets the same
        // answer.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
    }

    @Test
    fun grantedPermissionsLeadToMain() {
        val screen = Robolectric.buildActivity(Permissions::class.java).setup().get()
        requestAndAnswer(screen, PackageManager.PERMISSION_GRANTED)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // A grant both opens MainActivity and closes the permissions screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun deniedPermissionsGoThroughAppSettings() {
        val controller = Robolectric.buildActivity(Permissions::class.java).setup()
        val screen = controller.get()
        requestAndAnswer(screen, PackageManager.PERMISSION_DENIED)
        // Pops whatever the denial started, if anything, so the read below sees only the screen
        // opened by the dialog.
        shadowOf(screen).nextStartedActivity
        // A denial must show an AlertDialog whose positive button leads to the app's details page
        // in system settings.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The dialog must be dismissed before the started activity is read.
        TestSupport.waitFor { !dialog.isShowing }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        // Permissions are granted while the screen is in the background, and resuming it must
        // notice them and move on to MainActivity.
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutPermissionOpensMainAndStays() {
        val screen = Robolectric.buildActivity(Permissions::class.java).setup().get()
        screen.findViewById<View>(R.id.withoutPermission)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Skipping permissions opens MainActivity but keeps this screen alive, unlike the granted
        // path.
        assertFalse(screen.isFinishing)
    }
}
