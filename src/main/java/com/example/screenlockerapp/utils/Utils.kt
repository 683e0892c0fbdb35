package com.example.screenlockerapp.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {
    /**
     * The current time as HH:mm, 24-hour. Without the colon it is the PIN in 24-hour mode.
     */
    val currentTime: String
        get() = SimpleDateFormat("HH:mm", Locale.US).format(Date())

    /**
     * The current time as hh:mm, 12-hour. Without the colon it is the PIN in 12-hour mode.
     */
    fun convertTo12Hrs(): String = SimpleDateFormat("hh:mm", Locale.US).format(Date())

    /**
     * True when the app was installed from the Play Store, the only source that shows ads.
     */
    fun checkSourceOfAppInstallation(context: Context): Boolean {
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return installer == "com.android.vending"
    }

    /**
     * True when every permission that the Permissions screen asks for is granted.
     */
    fun hasPermission(context: Context): Boolean {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
