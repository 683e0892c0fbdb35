package com.example.screenlockerapp.utils

import android.graphics.Typeface

/**
 * State shared by every screen for the life of the process.
 */
object Constants {
    /**
     * The Typeface style (NORMAL, BOLD or ITALIC) that the screens apply to their labels.
     */
    @JvmField
    var textStyle = Typeface.NORMAL

    /**
     * Off while an interstitial is on screen, so no app-open ad is shown over it.
     */
    var showOpenAd = true

    /**
     * True while an app-open ad is showing.
     */
    var movedToNext = false

    /**
     * True while LockScreenActivity is shown, so screen-off events open no second one.
     */
    var isLockScreenVisible = false

    fun getTextStyle(): Int = textStyle
}
