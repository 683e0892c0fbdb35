/*
 * Shows a permission screen that asks for the runtime permissions for the device's API level and
 * moves on to MainActivity once none are missing. The allow button hides itself, shows a progress
 * bar and calls checkPermissions, which requests only the missing permissions under request code
 * 1. If any are denied, onRequestPermissionsResult brings the button back and shows a dialog that
 * either asks again or opens the app's settings page and sets isSettingsOpen. When the screen
 * returns from settings, onResume checks Utils.hasPermission and then either continues or
 * finishes.
 */
package com.example.screenlockerapp.activities

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.screenlockerapp.databinding.ActivityPermissionsBinding
import com.example.screenlockerapp.utils.Utils

class Permissions : AppCompatActivity() {

     var permission =  arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE


     )
    /**
     * On API 33 and higher this holds media images and notifications. Below that it holds only
     * external storage read. checkPermissions checks and requests exactly these entries.
     */
    var permissionList=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayListOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS

        )
    }
    else{
        arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE


        )
    }
    private var TAG = javaClass.canonicalName
  private lateinit var permissionsBinding: ActivityPermissionsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         permissionsBinding= ActivityPermissionsBinding.inflate(layoutInflater)
         setContentView(permissionsBinding.root)

        // The notification row and its divider view2 appear only on API 33 and higher, which are
        // the levels whose list includes POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            permissionsBinding.notificationLayout.visibility=View.VISIBLE
            permissionsBinding.view2.visibility=View.VISIBLE
        }
        else{
            permissionsBinding.notificationLayout.visibility=View.GONE
            permissionsBinding.view2.visibility=View.GONE
        }
        permissionsBinding.allowPermission.setOnClickListener{
            // The progress bar stays up while the system request runs. onRequestPermissionsResult
            // restores the button only when something was denied.
            permissionsBinding.allowPermission.visibility=View.INVISIBLE
            permissionsBinding.progressbar.visibility=View.VISIBLE
            checkPermissions()
        }
            permissionsBinding.withoutPermission.setOnClickListener{
                // This screen is not finished here, so pressing Back in MainActivity returns to
                // it.
                startActivity(Intent(this, MainActivity::class.java))

            }



    }
    //permission handling

    private fun checkPermissions() {
        // Collects only the permissions not yet granted. For example, on API 33 with images
        // granted and notifications not, the list holds just POST_NOTIFICATIONS, and only that
        // permission is requested.
        val list = ArrayList<String>()
        for (p in permissionList) {
            val result = ContextCompat.checkSelfPermission(this, p)
            if (result != PackageManager.PERMISSION_GRANTED) {
                list.add(p)
            }
        }
        Log.e("TAG", "checkPermissions: $list ")
        if (list.isNotEmpty()) {
            // Request code 1 must match the check in onRequestPermissionsResult, or the result is
            // ignored.
            ActivityCompat.requestPermissions(this, list.toTypedArray(), 1)
        }
        else {
            // Finishing the screen keeps Back in MainActivity from returning here.
            startActivity(Intent(this, MainActivity::class.java))
            finish()

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Maps each denied permission to its result. Only the keys are read below.
            val perms = HashMap<String, Int>()
            var deny = 0
            // permissions and grantResults are parallel arrays. Empty arrays leave deny at 0, so the
            // flow goes on to MainActivity.
            for (i in grantResults.indices) {
                // Granted results are neither stored nor counted.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms[permissions[i]] = grantResults[i]
                    deny++
                }
            }


            if (deny != 0) {
                // Both branches break after the first key. The first denied permission in HashMap
                // order, which is unspecified, therefore decides which dialog appears.
                for ((key) in perms) {

                    // A true result means the system can still show its request dialog. Otherwise
                    // only the settings page can grant the permission, so the user is sent there.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, key)) {
                        permissionsBinding.allowPermission.visibility=View.VISIBLE
                        permissionsBinding.progressbar.visibility=View.GONE


                        showDialog("",
                            "This App needs Permissions.",
                            "Yes, Grant Permissions",
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()

                                              // Requests every permission that is still missing,
                                              // not only this key, and ends in
                                              // onRequestPermissionsResult again.
                                              checkPermissions()
                            },
                            "No, Exit",
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()

                                // Choosing exit closes this screen without opening MainActivity.
                                finish()
                            },
                            true)
                        // Its request covers every denied permission, so one dialog is enough.
                        break
                    } else {
                        // As above, so the screen is usable again if this dialog is closed with
                        // Back.
                        permissionsBinding.allowPermission.visibility=View.VISIBLE
                        // Restoring the button keeps the screen usable if this dialog is closed
                        // with Back.
                        permissionsBinding.progressbar.visibility=View.GONE
                        showDialog("",
                            "You have denied some permissions. Allow all Permissions at[AppSettings] > [Permissions]",
                            "Go to AppSettings",
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                                     "package", this.packageName, null))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                this@Permissions.startActivity(intent)
                                // Marks that settings was opened, so onResume can judge the result
                                // when the user returns.
                                isSettingsOpen = true
                            },
                            "No Exit App",
                            { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                finish()
                            },
                            true)
                        break
                    }
                }
            }
            else
            {
                // No entries were denied, so the flow goes on to MainActivity, and finishing keeps
                // Back from returning here.
                startActivity(Intent(this, MainActivity::class.java))
                finish()

            }
        }
    }

    /**
     * Set only in the settings branch. Before that, onResume does nothing on first display or
     * after the system permission dialog.
     */
    private var isSettingsOpen = false
    override fun onResume() {
        super.onResume()
        if (isSettingsOpen) {
            Log.d(TAG, "onResume: settings open ")
            // Both outcomes finish the screen. When the check fails, the app closes instead of
            // asking again.
            if (Utils.hasPermission(this)) {
                Log.d(TAG, "onResume: permission granted")
                startActivity(Intent(this, MainActivity::class.java))
                finish()

            } else {
                Log.d(TAG, "onResume: permission not granted")

              finish()

            }
        }
    }

    /**
     * Builds and shows an AlertDialog with two buttons. Callers pass an empty title and cancelable
     * true, so Back or a tap outside dismisses it without running either listener. The returned
     * dialog is ignored by callers.
     */
    private fun showDialog(
        title: String,
        msg: String,
        positiveLabel: String,
        positiveOnClick: DialogInterface.OnClickListener,
        negativeLabel: String,
        negativeOnClick: DialogInterface.OnClickListener,
        isCancelAble: Boolean,
    ): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(isCancelAble)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveLabel, positiveOnClick)
        builder.setNegativeButton(negativeLabel, negativeOnClick)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

}
