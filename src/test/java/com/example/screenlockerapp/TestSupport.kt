package com.example.screenlockerapp

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.example.screenlockerapp.roomDB.AppDatabase
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers shared by the tests. */
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Drops the Room singleton, so each test starts with an empty database of its own. */
    fun resetDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /** Runs the main looper (and lets Room's and the coroutines' threads work) until [done]. */
    fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    /** Installs an app with a launcher activity, as the package manager would list it. */
    fun installLauncherApp(packageName: String, label: CharSequence) {
        val pm = shadowOf(app.packageManager)
        val info = PackageInfo()
        info.packageName = packageName
        info.applicationInfo = ApplicationInfo()
        info.applicationInfo!!.packageName = packageName
        info.applicationInfo!!.nonLocalizedLabel = label
        pm.installPackage(info)
        val main = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
    }

    fun enableAccessibilityService() {
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.example.screenlockerapp/com.example.screenlockerapp.services.AppAccessibilityService"
        )
    }

    fun prefs() = app.getSharedPreferences("Screen Locker", Context.MODE_PRIVATE)

    /** Taps the keys of a PIN pad. */
    fun enterPin(pad: View, pin: String) {
        for (digit in pin) {
            buttons(pad).first { it.text.toString() == digit.toString() }.performClick()
        }
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws over the dots of a pattern view, in order (ids 0..8, row by row). */
    fun drawPattern(view: View, ids: List<Int>) {
        fun touch(action: Int, id: Int) {
            val x = (id % 3 + 0.5f) * view.width / 3
            val y = (id / 3 + 0.5f) * view.height / 3
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, ids.first())
        ids.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, ids.last())
    }

    /** The threads that [start] starts and that run code of [owner] (a class name prefix). */
    fun threadsStarted(owner: String, start: () -> Unit): List<Thread> {
        val before = Thread.getAllStackTraces().keys
        start()
        return Thread.getAllStackTraces().filter { (thread, stack) ->
            thread !in before && stack.any { it.className.startsWith(owner) }
        }.keys.toList()
    }

    /** The time PIN as the app reads it: HHMM in 24-hour mode, else hhmm. */
    fun timePin(is24Hours: Boolean): String =
        java.text.SimpleDateFormat(if (is24Hours) "HHmm" else "hhmm", java.util.Locale.US).format(java.util.Date())
}
