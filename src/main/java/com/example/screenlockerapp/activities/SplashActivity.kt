/*
 * Runs the launch screen, which shows a styled title and a privacy-policy dialog, and starts a
 * flexible in-app update check through the Play Core update manager. A button press leads to
 * MainActivity, but on Android 13 and later only once the notification permission is granted. The
 * permission result either continues, asks again, or sends the user to the app's system settings.
 * The update manager and its install listener are created in onCreate, queried again in onResume
 * and unregistered in onDestroy. EventBus registration follows onStart and onStop.
 */
package com.example.screenlockerapp.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.screenlockerapp.R
import com.example.screenlockerapp.databinding.ActivitySplashBinding
import com.example.screenlockerapp.utils.Constants
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : AppCompatActivity() {

    private lateinit var sharedPreferences: SharedPreferences
    private val TAG = javaClass.canonicalName

    private lateinit var binding: ActivitySplashBinding

    /**
     * Tags the runtime permission request so onRequestPermissionsResult handles only its own
     * result.
     */
    private val PERMISSION_REQUEST_CODE = 1240


    /**
     * Permissions checked before leaving the splash, which here is only the notification
     * permission; it is checked only on API 33 and up.
     */
    private var permission: Array<String> = arrayOf(
        android.Manifest.permission.POST_NOTIFICATIONS,
    )

    /**
     * Both stay null until checkForAppUpdate runs in onCreate; unregisterInstallStateUpdListener
     * checks both before use.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("Screen Locker", MODE_PRIVATE)

        // Starts an asynchronous update query, so the rest of onCreate does not wait for it.
        checkForAppUpdate()
        checkStyle()
        binding.tvSplash.text = Html.fromHtml(
            "<font color=#FDC623>Time </font> <font color=#ffffff>Lock App</font>"
        )

        // Resets the shared flag each time the splash screen is created.
        Constants.movedToNext = false

        binding.tvVersion.text = "V 2.9"
        binding.tvPrivacyPolicy.paintFlags = binding.tvPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacyPolicy.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(
                    R.string.privacy_policy
                )
                .setCancelable(true)
                .setPositiveButton("Okay") { di, _ ->
                    di.cancel()
                }
                .show()
        }

        binding.btnSplash.setOnClickListener {
            // Devices below API 33 have no runtime notification permission, so they go straight
            // on; newer ones go on here only when everything is already granted, and otherwise
            // wait for onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkAndRequestPermissions()) {
                    // Swapping the button for the spinner blocks a second tap; onResume swaps them
                    // back if the user returns.
                    binding.btnSplash.visibility = View.INVISIBLE
                    binding.progressCircular.visibility = View.VISIBLE
                    openMainScreen()
                }
            } else {
                binding.btnSplash.visibility = View.INVISIBLE
                binding.progressCircular.visibility = View.VISIBLE
                openMainScreen()
            }
        }
    }

    /**
     * Returns true when every listed permission is granted; otherwise it requests only the missing
     * ones and returns false, so the caller waits for the callback. For example, with
     * notifications denied the list holds one entry and a single request is made.
     */
    private fun checkAndRequestPermissions(): Boolean {

        val listPermissionsNeeded: MutableList<String> = ArrayList()
        for (p in permission) {
            val result = ContextCompat.checkSelfPermission(this, p)
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p)
            }
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Collects only the denied permission names; granted ones are not stored.
            val perms: MutableMap<String, Int> = HashMap()
            var deniedCount = 0
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
//                    Handle permit denial
                    perms[permissions[i]] = grantResults[i]
                    deniedCount++
                }
            }
            // A zero count opens the main screen; an empty grantResults array also leaves the
            // count at zero and takes this branch.
            if (deniedCount == 0) {
                binding.btnSplash.visibility = View.INVISIBLE
                binding.progressCircular.visibility = View.VISIBLE
                openMainScreen()
            } else {
                // Rationale-capable denials may each show a retry dialog, while the first
                // permanently denied one shows the settings dialog and stops the loop.
                for ((permName, _) in perms) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permName)) {
                        //                            show dialog denied permission
                        showDialog("",
                            "This App needs Permissions.",
                            "Yes, Grant Permissions",
                            { dialog, _ ->
                                dialog.dismiss()
                                // Requests again, which leads back into this callback with a new
                                // result.
                                checkAndRequestPermissions()
                            },
                            "No, Exit App",
                            { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }, false)
                    } else {
//                        Go to apps settings
                        showDialog(
                            "",
                            "You have denied some permissions. Allow all Permissions at[AppSettings] > [Permissions]",
                            "Go to AppSettings",
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                // Opens this app's system details page, since a permanently denied
                                // permission can only be changed there; onResume restores the
                                // button when the user comes back.
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            },
                            "No Exit App",
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                finish()
                            },
                            false
                        )
                        break
                    }
                }
            }
        }
    }

    /**
     * Builds, shows and returns an AppCompat dialog; passing false for isCancelAble means only the
     * two buttons can close it.
     */
    private fun showDialog(
        title: String,
        msg: String,
        positiveLabel: String,
        positiveOnClick: DialogInterface.OnClickListener,
        negativeLabel: String,
        negativeOnClick: DialogInterface.OnClickListener,
        isCancelAble: Boolean
    ): androidx.appcompat.app.AlertDialog {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(isCancelAble)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveLabel, positiveOnClick)
        builder.setNegativeButton(negativeLabel, negativeOnClick)
        val alertDialog = builder.create()
        alertDialog.show()
        return alertDialog
    }

    override fun onResume() {
        super.onResume()
        // Checks again for an update that finished downloading while the screen was in the
        // background, because the listener may have missed it.
        checkNewAppVersionState()
        binding.btnSplash.visibility = View.VISIBLE
        binding.progressCircular.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        // Removes the install listener before the activity goes away, so it stops calling back
        // into this screen.
        unregisterInstallStateUpdListener()
        super.onDestroy()
    }

    private fun checkForAppUpdate() {

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // Returns a task that checks for an update.
        val appUpdateInfo = appUpdateManager!!.appUpdateInfo

        // Built before the query result arrives, but registered only if a flexible update is
        // actually offered.
        installStateUpdatedListener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdateAndUnregister()
            }
        }

        // Runs asynchronously when the query succeeds; both conditions must hold, an available
        // update and the flexible type allowed, before the listener is registered and the flow
        // starts.
        appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager!!.registerListener(installStateUpdatedListener!!)
                startAppUpdateFlexible(appUpdateInfo)
            }
        }
    }

    private fun startAppUpdateFlexible(appUpdateInfo: AppUpdateInfo) {
        try {
            // Hands control to the Play update dialog; the download then continues in the
            // background while the app stays usable.
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                this,
                786
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            // If the flow cannot start, the listener registered just before is removed, as no
            // download will report to it.
            unregisterInstallStateUpdListener()
        }
    }


    /**
     * Offers the restart action and unregisters straight away, so one downloaded update raises the
     * snackbar from the listener only once.
     */
    private fun popupSnackBarForCompleteUpdateAndUnregister() {
        popupSnackBar(
            this,
            resources.getString(R.string.update_downloaded),
            resources.getString(R.string.restart)
        ) {
            // Installs the downloaded update, which restarts the app.
            appUpdateManager?.completeUpdate()
        }
        unregisterInstallStateUpdListener()
    }

    private fun checkNewAppVersionState() {
        // The safe call skips the check when no manager was created; a stored DOWNLOADED status
        // brings up the same restart snackbar as the listener does.
        appUpdateManager?.appUpdateInfo
            ?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdateAndUnregister()
                }
            }
    }

    private fun unregisterInstallStateUpdListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager!!.unregisterListener(installStateUpdatedListener!!)
    }


    /**
     * Finishing the splash keeps Back from returning to it from MainActivity.
     */
    fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    /**
     * Defaults to normal, then maps the stored name to a Typeface constant; for example "Bold"
     * gives Typeface.BOLD, and an unknown string leaves NORMAL.
     */
    private fun checkStyle() {
        Constants.textStyle = Typeface.NORMAL

        if (sharedPreferences.contains("Font Style")) {
            when (sharedPreferences.getString("Font Style", "Normal")) {
                "Normal" ->  Constants.textStyle = Typeface.NORMAL
                "Italic" ->  Constants.textStyle = Typeface.ITALIC
                "Bold" ->  Constants.textStyle = Typeface.BOLD
            }
        }
        changeStyle()
    }

    private fun changeStyle() {

        // A null typeface with a style makes the platform pick the default family in that style.
        binding.tvSplash.setTypeface(null, Constants.textStyle)

    }

    private fun popupSnackBar(
        activity: Activity,
        message: String,
        btnText: String,
        onClick: () -> Unit
    ) {
        // Anchors the snackbar to the activity's content root, so it needs no layout-specific
        // view.
        val rootView = activity.findViewById<View>(android.R.id.content)

        val popup = Snackbar.make(
            rootView,
            message,
            Snackbar.LENGTH_SHORT
        )
        // The action button is the only way this snackbar triggers the callback; letting the short
        // timeout pass does nothing.
        popup.setAction(btnText) { onClick.invoke() }
        popup.setTextColor(ContextCompat.getColor(activity, R.color.white))
        popup.setBackgroundTint(ContextCompat.getColor(activity, R.color.gray))
        popup.setActionTextColor(ContextCompat.getColor(activity, R.color.white))
        popup.show()
    }

    /**
     * Receives String events posted through EventBus on the main thread, but only between onStart
     * and onStop; it only logs them and does not change the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: String) {
        Log.e("TAG", "onEvent: $message")
        if (message == "Shown" || message == "failToLoad") {


            Log.e(TAG, "onEvent: failToLoad")

        }

    }


    override fun onStart() {
        super.onStart()
        // Registered on every start, as onStop unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register call in onStart, so no events reach a stopped screen.
        EventBus.getDefault().unregister(this)
    }

}
