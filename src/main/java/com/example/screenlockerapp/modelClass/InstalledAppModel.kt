/*
 * Data for one installed app's row. InstalledAppAdapter shows status 0 as unlocked and any other
 * value as locked.
 */
package com.example.screenlockerapp.modelClass

import android.graphics.Typeface
import android.graphics.drawable.Drawable

data class InstalledAppModel(var appName: String, var appIcon: Drawable, var status: Int, var packageName:String, var textStyle:Int = Typeface.NORMAL)
