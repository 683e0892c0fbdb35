/*
 * Watches accessibility events and opens PinLock when an event's package is in the locked list
 * mirrored from Room. An ACTION_UNLOCK_APP broadcast adds a package to recentlyUnlockedApps and
 * relaunches it. Its events then pass through until a launcher or system UI event clears that
 * list. The locked list lives in lockedPackageNames, filled by a LiveData observer. isAppLocked
 * attaches that observer lazily, and onInterrupt or onDestroy detaches it.
 */
package com.example.screenlockerapp.services

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.example.screenlockerapp.activities.PinLock
import com.example.screenlockerapp.activities.SharedPreferencePassword
import com.example.screenlockerapp.roomDB.AppDatabase
import com.example.screenlockerapp.roomDB.AppEntity

class AppAccessibilityService : AccessibilityService() {

    private val TAG = "MyAccessibilityService"
    private var sharedPreferencePassword: SharedPreferencePassword? = null
    private var unlockReceiver: BroadcastReceiver? = null
    private var observer: Observer<List<AppEntity>>? = null
    private var liveData: LiveData<List<AppEntity>>? = null
    /**
     * Rewritten in full by the observer each time Room emits, so it always matches the latest
     * status = 1 query result.
     */
    private val lockedPackageNames: MutableList<String> = mutableListOf()
    /**
     * Packages let through without a PIN; add does not check for duplicates, so a name can appear
     * more than once.
     */
    private val recentlyUnlockedApps = mutableListOf<String>()

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        val openedAppPackageName = event.packageName?.toString()
        Log.d(TAG, "Opened app: $openedAppPackageName")
        Log.d(TAG, "app is $recentlyUnlockedApps")

        // Any package name containing "launcher" or "systemui" counts as leaving the app, so every
        // unlock grant ends here and the next open of a locked app asks again.
        if (openedAppPackageName != null && (openedAppPackageName.contains("launcher") || openedAppPackageName.contains(
                "systemui"
            ))) {
            recentlyUnlockedApps.clear()
            Log.d(TAG, "Cleared recentlyUnlockedApps $recentlyUnlockedApps")
            return
        }

        // A null package name is not in the list and goes on to isAppLocked, which returns false
        // for it because the observer only stores non-null names.
        if (openedAppPackageName in recentlyUnlockedApps) {
            Log.d(TAG, "unlocked apps is $recentlyUnlockedApps")
            return
        }

        if (isAppLocked(openedAppPackageName)) {
            Log.d(TAG, "$openedAppPackageName in database")
            showVerificationScreen(openedAppPackageName)
        }
    }


    /**
     * Answers from lockedPackageNames as last filled by the observer. Until Room delivers its
     * first result the list is empty and every app reads as unlocked. The observer is attached
     * once, on the first event after the service connects or is interrupted.
     */
    private fun isAppLocked(packageName: String?): Boolean {
        if (liveData != null) return lockedPackageNames.contains(packageName)
        val db = AppDatabase.getInstance(this)
        val lockedAppsDao = db?.appDao()

        observer = Observer { lockedApps ->
            lockedPackageNames.clear()
            for (app in lockedApps) {
                lockedPackageNames.add(app.packageName)
            }
            Log.d(TAG, "Updated lockedPackageNames: $lockedPackageNames")
        }

        if (lockedAppsDao != null) {
            liveData = lockedAppsDao.getLockedApps()
        }
        // observeForever needs no lifecycle owner, so the observer stays attached until
        // removeObserver runs. If getInstance returned null, liveData stays null and a new
        // observer is built on every call.
        liveData?.observeForever(observer!!)

        return lockedPackageNames.contains(packageName)
    }


    private fun showVerificationScreen(packageName: String?) {
        Log.d(TAG, "Launching pin lock for $packageName")
        val intent = Intent(this, PinLock::class.java)
        intent.putExtra("packageName", packageName)
        Log.d(TAG, "locked app: $packageName")
        // A Service context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Log.d(TAG, "VerificationActivity started")
    }

    override fun onInterrupt() {
        liveData?.removeObserver(observer!!)
        liveData = null
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        sharedPreferencePassword = SharedPreferencePassword(this)
        unlockReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d(TAG, "BROADCAST is received")
                // Registered not-exported, so only broadcasts from this app arrive. The package is
                // whitelisted before the relaunch so that the relaunched app's own events do not
                // trigger PinLock again.
                if (intent != null && intent.action == ACTION_UNLOCK_APP) {
                    val packageName = intent.getStringExtra("packageName")
                    packageName?.let {
                        recentlyUnlockedApps.add(it)
                        launchApp(packageName)
                    }
                }
            }
        }

        val intentFilter = IntentFilter(ACTION_UNLOCK_APP)
        ContextCompat.registerReceiver(
            this,
            unlockReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Replaces the configured service info. Only clicks, focus changes and content changes are
        // reported, each type at most once per 100 ms.
        val info = AccessibilityServiceInfo().apply {
            eventTypes =
                AccessibilityEvent.TYPE_VIEW_CLICKED or AccessibilityEvent.TYPE_VIEW_FOCUSED or AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
            feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC
            notificationTimeout = 100
        }
        this.serviceInfo = info
    }


    private fun launchApp(packageName: String?) {
        val intent = packageManager.getLaunchIntentForPackage(packageName!!)

        if (intent != null) {
            try {
                Log.d(TAG, "$intent activity started")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "Failed to launch the app: $packageName", e)
            }
        } else {
            // getLaunchIntentForPackage returns null for packages with no launcher activity; such
            // a package stays whitelisted but is not reopened.
            Log.e(TAG, "App cannot be launched: $packageName")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // observer is null if no event ever reached isAppLocked.
        observer?.let { liveData?.removeObserver(it) }
        unregisterReceiver(unlockReceiver)
    }

    companion object {
        const val ACTION_UNLOCK_APP = "com.example.screenlockerapp.ACTION_UNLOCK_APP"
    }
}
