/*
 * Foreground service that, after a "Start Service" command, listens for screen-off and opens
 * LockScreenActivity unless Constants.isLockScreenVisible says one is already showing. onCreate
 * enters the foreground state before any command is handled. "Stop Service" leaves the foreground
 * and stops the service. START_STICKY asks the system to recreate the service after it is killed.
 * The recreated service then gets a null intent, which registers no receiver.
 */
package com.example.screenlockerapp.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.example.screenlockerapp.R
import com.example.screenlockerapp.activities.LockScreenActivity
import com.example.screenlockerapp.utils.Constants

class MyService : Service() {
    private var br_ScreenOffReceiver: BroadcastReceiver? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // startForeground is called here because a service started with startForegroundService
        // must enter the foreground promptly. Below API 26 a bare Notification is used with id 1,
        // while the channel path uses id 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        } else startForeground(1, Notification())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (intent?.action == "Start Service") {
                Log.e("TAG", "onStartCommand: ")
                registerBroadCast()
            } else if (intent?.action ?: "" == "Stop Service") {
                stopForeground(true)
                stopSelf()
            }
        } catch (e: Exception) {
            Log.e("TAG", "onStartCommand: Exception: $e")
        }

        return START_STICKY
    }

    private fun registerBroadCast() {

        br_ScreenOffReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                Log.d("registerBroadCast","registerBroadCast: onReceive  ${Constants.isLockScreenVisible}")
                // SCREEN_ON is in the filter but fails this check, so it does nothing.
                if (intent.action == Intent.ACTION_SCREEN_OFF || intent.action == Intent.ACTION_BOOT_COMPLETED) {
                    // Once the flag is true, no further launch happens here until other code
                    // resets it to false.
                    if (!Constants.isLockScreenVisible) {
                        Constants.isLockScreenVisible = true
                        val i = Intent(context, LockScreenActivity::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        context.startActivity(i)
                        Log.d("registerBroadCast","onReceive: LockScreenActivity")
                    }

                }
            }
        }

        // Screen on/off broadcasts reach only receivers registered at runtime, which is why this
        // filter is built in code.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_BOOT_COMPLETED)
        registerReceiver(br_ScreenOffReceiver, filter)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        val NOTIFICATION_CHANNEL_ID = "com.example.screenlockerapp"
        val channelName = "My Background Service"
        val chan = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        val notificationBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        val notification = notificationBuilder.setOngoing(true)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle("Screen Locker is running")
            .setPriority(NotificationManager.IMPORTANCE_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        startForeground(2, notification)
    }

    override fun onDestroy() {
        // Null when no "Start Service" command arrived, in which case nothing was registered.
        br_ScreenOffReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }
}
