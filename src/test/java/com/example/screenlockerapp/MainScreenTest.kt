/*
 * Robolectric tests of MainActivity. They cover the lock icon in the app list, the order of the
 * prompts shown before locking, the text-style dialog, the navigation drawer with its menu and
 * exit dialog, and the icons that open other screens. Each test first resets Room and
 * Constants.textStyle, because both outlive a single activity. Rows are compared as
 * package-and-status pairs, taken both from the activity's appList and straight from the App
 * table, with 1 meaning locked and 0 meaning unlocked.
 */
package com.example.screenlockerapp

import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.screenlockerapp.TestSupport.app
import com.example.screenlockerapp.TestSupport.waitFor
import com.example.screenlockerapp.activities.FakeIconsActivity
import com.example.screenlockerapp.activities.MainActivity
import com.example.screenlockerapp.activities.ProfileActivity
import com.example.screenlockerapp.activities.RecoveryQuestionActivity
import com.example.screenlockerapp.activities.SettingActivity
import com.example.screenlockerapp.activities.SplashActivity
import com.example.screenlockerapp.activities.ThemeActivity
import com.example.screenlockerapp.roomDB.AppDatabase
import com.example.screenlockerapp.utils.Constants
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 2, 11 and 15: the app list and its lock toggle, the text style, the drawer and dialogs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        TestSupport.resetDatabase()
        // textStyle lives in a process-wide object, so a style set by one test would otherwise
        // reach the next.
        Constants.textStyle = Typeface.NORMAL
    }

    @After
    fun tearDown() = TestSupport.resetDatabase()

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun rows(main: MainActivity) = main.appList.map { it.packageName to it.status }

    private fun lockedInRoom(): List<Pair<String, Int>> {
        // Reads the App table with raw SQL through the open helper rather than the DAO, so the
        // test sees the stored rows themselves.
        val cursor = AppDatabase.getInstance(app)!!.openHelper.readableDatabase
            .query("SELECT packageName, status FROM App")
        // use closes the cursor, and the sequence stops at the first moveToNext that returns
        // false.
        return cursor.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toList() }
    }

    private fun lockIcon(main: MainActivity, packageName: String): ImageView {
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list is measured and laid out by hand at 1080 by 4000 so that its rows get bound
        // view holders. A row below that height would make findViewHolderForAdapterPosition return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // indexOfFirst gives -1 for an app that is not in the list. The holder lookup then returns
        // null, and the !! throws.
        val position = main.appList.indexOfFirst { it.packageName == packageName }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.appStatus)
    }

    private fun tapLockIcon(main: MainActivity, packageName: String) = lockIcon(main, packageName).performClick()

    /**
     * createdFromResId tells which drawable resource the icon shows, ic_lock or ic_unlock.
     */
    private fun iconOf(main: MainActivity, packageName: String) = shadowOf(lockIcon(main, packageName).drawable).createdFromResId

    @Test
    fun lockIconLocksAndUnlocksAnAppInRoom() {
        TestSupport.installLauncherApp("com.alpha", "Alpha")
        // A styled label, as some apps have, is listed as well.
        TestSupport.installLauncherApp("com.beta", SpannableString("Beta").apply { setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0) })
        // The accessibility service, the battery-optimization exemption and the recovery answer
        // are all set up front, so a tap locks the app at once instead of prompting.
        // lockIconAsksForWhatIsMissingFirst covers the prompts.
        TestSupport.enableAccessibilityService()
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        TestSupport.prefs().edit().putString("Recovery Answer", "blue").apply()
        val main = open()
        waitFor { main.appList.any { it.packageName == "com.beta" } }
        assertTrue(rows(main).containsAll(listOf("com.alpha" to 0, "com.beta" to 0)))
        assertEquals(R.drawable.ic_unlock, iconOf(main, "com.alpha"))

        tapLockIcon(main, "com.alpha")
        // The toast and the in-memory status change on the tap itself, without waiting for Room.
        assertEquals("App is locked", ShadowToast.getTextOfLatestToast())
        assertEquals(1, main.appList.first { it.packageName == "com.alpha" }.status)
        // Advancing the main looper by half a second lets any delayed work from the tap run before
        // Room and the list are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { lockedInRoom() == listOf("com.alpha" to 1) && rows(main).contains("com.alpha" to 1) }
        // When distinct equals the list, the refresh from Room added no duplicate rows.
        assertEquals(rows(main).distinct(), rows(main))
        assertEquals(R.drawable.ic_lock, iconOf(main, "com.alpha"))

        tapLockIcon(main, "com.alpha")
        assertEquals("App is unlocked", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { lockedInRoom().isEmpty() && rows(main).contains("com.alpha" to 0) }
        assertEquals(rows(main).distinct(), rows(main))
        // The app with the styled label must still appear exactly once after both refreshes.
        assertEquals(1, rows(main).count { it.first == "com.beta" })
    }

    @Test
    fun lockIconAsksForWhatIsMissingFirst() {
        TestSupport.installLauncherApp("com.alpha", "Alpha")
        val main = open()
        waitFor { main.appList.isNotEmpty() }
        val position = main.appList.indexOfFirst { it.packageName == "com.alpha" }

        // Each click on the row checks one requirement in turn: first the accessibility service,
        // then the battery exemption, then the recovery question. It opens the screen for the
        // first requirement that is missing.
        main.onItemClick(position)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEnable) != null)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnEnable).performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).nextStartedActivity.action)

        TestSupport.enableAccessibilityService()
        main.onItemClick(position)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(main).nextStartedActivity.action)

        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        main.onItemClick(position)
        assertEquals(RecoveryQuestionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // None of these clicks locks the app.
        assertEquals(0, main.appList[position].status)
    }

    @Test
    fun textStyleIsSavedAppliedAndUsedBySplash() {
        val main = open()
        main.findViewById<View>(R.id.ivChangeTextStyle)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        listOf(R.id.radioNormal, R.id.radioBold, R.id.radioItalic).forEach {
            assertFalse(dialog.findViewById<RadioButton>(it).isChecked)
        }

        dialog.findViewById<RadioButton>(R.id.radioBold).performClick()
        assertEquals("Bold", TestSupport.prefs().getString("Font Style", null))
        assertFalse(dialog.isShowing)
        assertEquals(Typeface.BOLD, Constants.textStyle)
        assertEquals(Typeface.BOLD, main.findViewById<TextView>(R.id.tvMain)!!.typeface.style)

        main.findViewById<View>(R.id.ivChangeTextStyle)!!.performClick()
        // Reopening the dialog shows the saved choice checked.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.radioBold).isChecked)

        // textStyle is reset before the splash screen opens, so its Bold title shows that the
        // style was read back from the saved prefs rather than from the object.
        Constants.textStyle = Typeface.NORMAL
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(Typeface.BOLD, splash.findViewById<TextView>(R.id.tvSplash)!!.typeface.style)
    }

    /** Runs the drawer's slide to its end; Robolectric draws no frames that would. */
    private fun settle(drawer: DrawerLayout) {
        // Forty steps of 16 ms give the slide about 640 ms to finish.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }
    }

    @Test
    fun drawerMenuAndExitDialog() {
        val main = open()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        // The first ImageButton child of the toolbar is the navigation button, which toggles the
        // drawer.
        val menuButton = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        menuButton.performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        menuButton.performClick()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // The drawer is opened once more so that the menu actions below run with it open.
        menuButton.performClick()
        settle(drawer)

        val menu = main.findViewById<NavigationView>(R.id.navDrawer)!!.menu
        assertFalse(menu.findItem(R.id.other).isVisible)
        menu.performIdentifierAction(R.id.share, 0)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        menu.performIdentifierAction(R.id.review, 0)
        assertEquals("market://details?id=com.example.screenlockerapp", shadowOf(main).nextStartedActivity.dataString)
        // Without a store app the web page opens instead.
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.example.screenlockerapp"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.browser"; name = "Browser" }
        })
        // checkActivities makes startActivity fail when no activity resolves the intent. The store
        // link therefore fails, and the review action falls back to the web page registered above.
        shadowOf(app).checkActivities(true)
        menu.performIdentifierAction(R.id.review, 0)
        assertEquals(web.dataString, shadowOf(main).nextStartedActivity.dataString)
        // Turned off again so that later starts need no matching activity.
        shadowOf(app).checkActivities(false)
        menu.performIdentifierAction(R.id.help, 0)
        val help = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.how_to_use), help.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Choosing help is expected to have closed the drawer.
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // Back with the drawer shut shows the exit dialog. No only dismisses it, and Yes finishes
        // the activity.
        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        exit.findViewById<Button>(R.id.no).performClick()
        assertFalse(exit.isShowing)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.yes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun iconsOpenTheirScreens() {
        val main = open()
        val expected = mapOf(
            R.id.ivThemes to ThemeActivity::class.java.name,
            R.id.ivShowInfo to ProfileActivity::class.java.name,
            R.id.ivFakeIcon to FakeIconsActivity::class.java.name,
            R.id.ivChangePassword to RecoveryQuestionActivity::class.java.name,
            R.id.ivHelp1 to SettingActivity::class.java.name
        )
        // Each click must start exactly the expected screen, and the settings icon also passes Pin
        // as the lock type.
        for ((id, screen) in expected) {
            main.findViewById<View>(id)!!.performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen, started.component!!.className)
            if (id == R.id.ivHelp1) assertEquals("Pin", started.getStringExtra("lockType"))
        }
        main.findViewById<View>(R.id.ivDisableLock)!!.performClick()
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, shadowOf(main).nextStartedActivity.action)
        // No further activity may have been started by any of these clicks.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
