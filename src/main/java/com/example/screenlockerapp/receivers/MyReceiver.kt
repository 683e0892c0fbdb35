/*
 * Reacts only to boot completion: if the "Screen Locker" preferences already hold a "Recovery
 * Question" entry, it starts MyService with "Start Service", so the service registers its
 * screen-off receiver, then opens LockScreenActivity at once. Other broadcasts do nothing.
 */
package com.example.screenlockerapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.WindowManager
import com.example.screenlockerapp.activities.LockScreenActivity
import com.example.screenlockerapp.services.MyService
import com.example.screenlockerapp.utils.Constants

class MyReceiver : BroadcastReceiver() {
    private val TAG = javaClass.canonicalName
    var windowManager: WindowManager ?= null
    var myParams: WindowManager.LayoutParams ?=null
    private var isScreenOff : Boolean = false
    override fun onReceive(context: Context?, intent: Intent?) {

        Log.e(TAG, "onReceive: ${intent?.action}", )

        // intent is forced non-null, so a null intent throws here.
        if (intent!!.action == Intent.ACTION_BOOT_COMPLETED) {
            // Handle device reboot completion here.
            val sharedPreferences = context!!.getSharedPreferences(
                "Screen Locker",
                Context.MODE_PRIVATE
            )
            // The presence of this key is the only test that setup happened; without it nothing
            // starts after a reboot.
            if (sharedPreferences.contains("Recovery Question")) {
                val serviceIntent = Intent(context, MyService::class.java)
                serviceIntent.action = "Start Service"
                // From API 26 a background start must use startForegroundService, and MyService
                // meets the matching startForeground requirement in onCreate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)

                }
                // Setting the shared flag before launching means MyService's screen-off receiver
                // sees a lock screen already shown and opens no second one.
                Constants.isLockScreenVisible = true
                val i = Intent(context, LockScreenActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                context.startActivity(i)
            }
        }
    }
}
