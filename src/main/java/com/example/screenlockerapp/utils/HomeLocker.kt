package com.example.screenlockerapp.utils

import android.app.Activity
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * Keeps the status bar from being pulled down over the lock screen: while locked, a window that
 * takes every touch covers the top of the screen. It needs the overlay permission, which the
 * screen lock asks for before it starts.
 */
class HomeLocker {
    private var windowManager: WindowManager? = null
    private var cover: View? = null

    fun lock(activity: Activity) {
        if (cover != null || !Settings.canDrawOverlays(activity)) {
            return
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            (40 * activity.resources.displayMetrics.density).toInt(),
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSPARENT
        )
        params.gravity = Gravity.TOP
        windowManager = activity.windowManager
        cover = View(activity).also { windowManager!!.addView(it, params) }
    }

    fun unlock() {
        cover?.let { windowManager?.removeView(it) }
        cover = null
    }
}
