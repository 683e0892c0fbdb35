/*
 * Lists every installed app that has a launch intent and lets the user mark each one locked or
 * unlocked, with locked package names stored through AppViewModel and read back through an
 * observer that rebuilds the list. A row tap passes through a chain of checks: accessibility
 * service enabled, battery optimization exemption, stored recovery answer. Each missing step opens
 * a settings or recovery screen, and that screen's result launcher carries the chain on. A
 * separate switch starts or stops MyService by intent action once the overlay permission and a
 * recovery answer exist. The paths share selectedPosition, recoveryOpenFrom, appList and the
 * "Screen Locker" preferences, which also hold the chosen font style.
 */
package com.example.screenlockerapp.activities

import android.app.ActivityManager
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.screenlockerapp.One
import com.example.screenlockerapp.R
import com.example.screenlockerapp.Two
import com.example.screenlockerapp.adapters.InstalledAppAdapter
import com.example.screenlockerapp.databinding.ActivityMainBinding
import com.example.screenlockerapp.modelClass.InstalledAppModel
import com.example.screenlockerapp.roomDB.AppEntity
import com.example.screenlockerapp.services.AppAccessibilityService
import com.example.screenlockerapp.services.MyService
import com.example.screenlockerapp.utils.Constants
import com.example.screenlockerapp.viewModel.AppViewModel
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity(), View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    private val TAG = javaClass.simpleName
    /**
     * Result handler for RecoveryQuestionActivity. It is registered near the end of onCreate, and
     * every caller launches it later from a user action, so registration is always finished before
     * first use.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var accessibilityLauncher: ActivityResultLauncher<Intent>
    /**
     * Receives the result of the system exemption request. The handler re-checks the exemption
     * rather than the result code, and opens the request again while the app is still not exempt.
     */
    private lateinit var batteryPermissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var xiaomiPermissionLauncher: ActivityResultLauncher<Intent>
    private val ACCESSIBILITY_PERMISSION_REQUEST_CODE = 101
    private lateinit var appViewModel: AppViewModel
    lateinit var appPackageManager: PackageManager
    lateinit var binding : ActivityMainBinding
    private lateinit var sharedPreferencePassword: SharedPreferencePassword
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Backing rows for the adapter. Status 1 means locked and 0 unlocked. The observer replaces
     * the whole contents on the main thread, while row taps change single entries in place.
     */
    val appList = ArrayList<InstalledAppModel>()
    private var is24Hrs = false
    /**
     * Package names from the latest locked-apps emission. The IO job reads it to set each row's
     * status.
     */
    var mLockedAppsList = ArrayList<String>()
    /**
     * Holds the current list rebuild so that a newer database emission can cancel it.
     */
    private var reloadJob: Job? = null
    /**
     * Row waiting for the permission chain to finish; -1 means none. changeAppStatus reads it
     * after the battery step succeeds.
     */
    private var selectedPosition = -1
    private var notificationPermissionDeniedCount = 0
    private lateinit var manager: ReviewManager
    private var recoveryOpenFrom = false
    private var isServiceEnableCheck: Boolean = false
    lateinit var installedAppAdapter: InstalledAppAdapter
    private lateinit var overlayPermissionLauncher: ActivityResultLauncher<Intent>

    /**
     * The callback receives a map from each permission name to whether it was granted. If all are
     * granted, loadAds runs. Otherwise the entries are walked in order until one is found for
     * which no rationale should be shown, which the platform reports after a permanent denial.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        )
        { permission ->
            if (!permission.values.all { it }) {
                Log.e(TAG, ": $permission")
                for (item in permission.entries) {
                    val name = item.key
                    val permAllow = item.value
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, name)) {
                        Log.d(TAG, " $name")
                        // Offers two ways out: the positive button opens this app's details page
                        // in system settings, and the negative button closes every activity in the
                        // task.
                        showDialog("",
                            "You have denied some permissions. Allow all Permissions at[AppSettings] > [Permissions]",
                            "Go to AppSettings", { dialog, _ ->
                                dialog?.dismiss()
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data = Uri.fromParts("package", packageName, null)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                                startActivity(intent)
                            },
                            "No Exit App" , { dialog,_ ->
                                dialog?.dismiss()
                                finishAffinity()
                            }, true)
                        // Stops after the first matching entry, so several denied permissions
                        // still produce only one dialog.
                        break
                    }
                }
            }else {
                Log.e(TAG, "")
                loadAds()
            }
        }
    /**
     * Setup order matters here. The adapter is attached while appList is still empty, the observer
     * fills it later, and the lock switch listener is added only after its initial state is set.
     * The result launchers are all registered before onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // appList is empty at this point and is filled only when the observer's first background
        // load finishes.
        installedAppAdapter = InstalledAppAdapter(this, appList, this)
        binding.recyclerView.adapter = installedAppAdapter
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        appPackageManager = applicationContext.packageManager
        sharedPreferencePassword = SharedPreferencePassword(this)
        // Only the presence of "Recovery Answer" in this store is checked here, and this activity
        // never writes it. "Font Style" is written by the style dialog.
        sharedPreferences = getSharedPreferences("Screen Locker", MODE_PRIVATE)
        // A single editor is kept and reused for every font-style write.
        editor = sharedPreferences.edit()
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close)
        // With the drawer indicator off, the toggle shows the custom menu icon and no longer opens
        // the drawer itself. Toolbar clicks go to the navigation listener below, which opens or
        // closes the drawer by hand.
        toggle.apply {
            isDrawerIndicatorEnabled = false
            setHomeAsUpIndicator(R.drawable.ic_menu)
            syncState()
        }
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        toggle.setToolbarNavigationClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            else{
                binding.drawerLayout.openDrawer(GravityCompat.START )
            }

        }
        val navView: NavigationView = findViewById(R.id.navDrawer)
        navView.setNavigationItemSelectedListener(this)



        // The manufacturer is compared to one vendor name with case ignored. On every other device
        // the "other" drawer item is hidden, because that item opens that vendor's own permission
        // editor.
        if(!Build.MANUFACTURER.equals("Xiaomi",true)){
            Log.d(TAG, "Xiaomi: " )
            val menu = navView.menu
            menu.findItem(R.id.other).isVisible =false
        }
        getAllInstalledApps()
        setClickListeners()
        requestReviewDialog()
        changeStyle()
        binding.btnChangeIcon1.setOnClickListener {
            changeIcon1()
        }
        binding.btnChangeIcon2.setOnClickListener {
            changeIcon2()
        }
        binding.btnProfile.setOnClickListener {
            startActivity(Intent(this,ProfileActivity::class.java))
        }
        // The switch is only ticked here when MyService is already running. It is never cleared
        // here, so it keeps its layout default otherwise.
        if (checkIfServiceIsRunning()){
            binding.switchEnableLock.isChecked =true
        }

        // Attached after the running-state check above, so setting the switch at startup does not
        // start or stop the service again. Turning it on needs the overlay permission first, then
        // a stored recovery answer; if either is missing, the switch is turned back off. Saving the
        // recovery answer turns it on again (see launcher).
        binding.switchEnableLock.setOnCheckedChangeListener { _, isChecked ->
            Log.d(TAG, "onCreate: ")
            // Turning the switch either way without the overlay permission shows the overlay
            // dialog and forces the switch off.
            if (!Settings.canDrawOverlays(this)) {
                drawOverDialog()
                binding.switchEnableLock.isChecked = false
            }
            else {
                if (sharedPreferences.contains("Recovery Answer")){
                    Log.d(TAG, "onCreate: Recovery Answer is set")

                    try {
                        // Both directions send an intent to the same MyService and differ only in
                        // the action string. Any exception from starting it is discarded, and the
                        // switch keeps its new position.
                        if (isChecked) {
                            val serviceIntent = Intent(this, MyService::class.java)
                            Log.d(TAG, "onCreate: switchEnableLock.isChecked")
                            serviceIntent.action = "Start Service"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Log.d(TAG, "onCreate:Start Service ")
                                startForegroundService(serviceIntent)
                            } else {
                                Log.d(TAG, "onCreate:Start Service ")
                                startService(serviceIntent)
                            }
                        } else {
                            val serviceIntent = Intent(this, MyService::class.java)
                            Log.d(TAG, "onCreate: switchEnableLock is not Checked ")
                            serviceIntent.action = "Stop Service"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Log.d(TAG, "onCreate:Stop Service ")
                                startForegroundService(serviceIntent)
                            } else {
                                Log.d(TAG, "onCreate:Stop Service ")
                                startService(serviceIntent)
                            }

                        }
                    } catch (e: java.lang.Exception) {

                    }

                }
                else{
                    Log.d(TAG, "switchEnable Recovery Answer IS NOT SET")
                    // Records that the recovery screen was opened from the lock switch, so its
                    // result turns the switch on. The row-click and battery flows set this to false.
                    recoveryOpenFrom = true
                    val intent = Intent(
                        this,
                        RecoveryQuestionActivity::class.java
                    )
                    launcher.launch(intent)
                    binding.switchEnableLock.isChecked = false
                }
            }

        }
        // This is a click listener, so it acts only when a user tap leaves the switch checked.
        // Unchecking does nothing here, and setting isChecked in code does not call it.
        binding.switchAppLock.setOnClickListener {
            if (binding.switchAppLock.isChecked) {
                if (!isAccessibilityServiceEnabled()) {
                    requestAccessibilityPermission()
                } else {
                    Toast.makeText(this,"Accessibility service is already granted",Toast.LENGTH_SHORT).show()
                    startAccessibilityService()
                }

            }

        }
        // This launcher serves three callers: the lock switch, onItemClick and
        // batteryPermissionGranted. Opened from the lock switch, RESULT_OK turns the switch back
        // on, whose listener starts the service; for the other two it acts on the switch state at
        // the moment the result arrives.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // result of the recovery question screen
                if (result.resultCode == RESULT_OK && recoveryOpenFrom) {
                    Toast.makeText(this,"Lock is enabled",LENGTH_SHORT).show()
                    binding.switchEnableLock.isChecked = true
                } else if (result.resultCode == RESULT_OK) {
                    // A RESULT_OK from the row-tap or battery flow only starts or stops the
                    // service. The pending row toggle is not applied, so the user taps the row
                    // again.
                    val isChecked = binding.switchEnableLock.isChecked
                    try {
                        if (isChecked) {
                            Toast.makeText(this,"Lock is enabled",LENGTH_SHORT).show()
                            val serviceIntent = Intent(this, MyService::class.java)

                            serviceIntent.action = "Start Service"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(serviceIntent)
                            } else {
                                startService(serviceIntent)
                            }
                        } else {
                            val serviceIntent = Intent(this, MyService::class.java)
                            serviceIntent.action = "Stop Service"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(serviceIntent)
                            } else {
                                startService(serviceIntent)
                            }
                        }
                    } catch (e: java.lang.Exception) {

                    }
                } else if (result.resultCode == RESULT_CANCELED) {
                    // Any caller that gets back RESULT_CANCELED shows this toast, and nothing else
                    // changes.
                    Log.d(TAG, "onCreate: result cancelled for screen locker")
                    Toast.makeText(this,"set recovery question please",LENGTH_SHORT).show()
                }
            }

        // The accessibility settings screen returns no useful result code, so the handler re-reads
        // the setting. On success it moves on to the battery step, which ends in
        // batteryPermissionGranted.
        accessibilityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (isAccessibilityServiceEnabled()) {
                    Toast.makeText(this,"Accessibility permission granted",Toast.LENGTH_SHORT).show()
                    startAccessibilityService()
                    if (isIgnoringBatteryOptimizations()){
                        batteryPermissionGranted()
                    }
                    else{
                        requestBatteryOptimizations()
                    }


                } else {
                    Toast.makeText(this,"Accessibility permission not granted",Toast.LENGTH_SHORT).show()
                }
            }
        batteryPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (isIgnoringBatteryOptimizations()) {
                    batteryPermissionGranted()
                } else {
                    Log.d(TAG, "batteryPermissionLauncher Battery optimization permission not granted, requesting again")
                    requestBatteryOptimizations()
                }
            }
        // Returning from the overlay settings does not re-check the permission or touch the
        // switch, so the user turns the switch on again. On the matched vendor, the extra
        // permission dialog follows.
        overlayPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            Log.d(TAG, "overlayPermissionLauncher: ")
            if (Build.MANUFACTURER.equals("Xiaomi",true)){
                otherPermissionsDialog()
                Log.d(TAG, "overlayPermissionLauncher: xiaomi device ")
            }
        }
    }

    /**
     * Final step of the accessibility and battery chain. With a stored recovery answer it applies
     * the pending row toggle. Without one it opens the recovery screen flagged as not coming from
     * the lock switch.
     */
    private fun batteryPermissionGranted() {
        Log.d(TAG, "batteryPermissionGranted:  permission is given")

        if (sharedPreferences.contains("Recovery Answer")){
            changeAppStatus()
        }
        else{
            Log.d(TAG, "batteryPermissionGranted: opening RecoveryQuestion FOR accessibility")
            recoveryOpenFrom =false
            val intent = Intent(this, RecoveryQuestionActivity::class.java)
            launcher.launch(intent)
        }
    }

    private fun getAllInstalledApps() {
        // getLockedApps may return null. In that case no observer is added, appList stays empty,
        // and the progress views stay visible.
        val appListLiveData = appViewModel.getLockedApps(this)
        // The observer runs again whenever the locked-apps data changes, for example after every
        // insert or delete from onItemClick. Each run queries the package manager off the main
        // thread and then replaces appList. A run still going for older data is cancelled first,
        // so its result never replaces a newer one.
        appListLiveData?.observe(this) { lockedApps ->
            val lockedAppsMap = lockedApps.associate { it.packageName to it.status }
            // Rebuilt on the main thread before the job starts, so the job reads a list that
            // matches this emission.
            mLockedAppsList.clear()
            for (appObject in lockedApps) {
                mLockedAppsList.add(appObject.packageName)
            }
            reloadJob?.cancel()
            // The scope is not tied to the activity's lifecycle. Cancelling through reloadJob is
            // the only thing that stops an older run.
            reloadJob = CoroutineScope(Dispatchers.IO).launch {
                val installedApps = ArrayList<InstalledAppModel>()
                val allInstalledApps =
                    appPackageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                for (appInformation in allInstalledApps) {
                    if (isLauncherApp(appInformation)) {
                        val packageName = appInformation.packageName
                        val packageAppName =
                            appPackageManager.getApplicationLabel(appInformation).toString()
                        val icon = appPackageManager.getApplicationIcon(appInformation)
                        // The status comes from a membership test on package names. For example,
                        // with locked names ["a.b", "c.d"], a package "c.d" gets status 1 and
                        // "e.f" gets 0.
                        val status = if (mLockedAppsList.contains(packageName)) 1 else 0
                        val installedAppModel =
                            InstalledAppModel(packageAppName, icon, status, packageName)
                        installedApps.add(installedAppModel)
                    }

                }
                // The finished list is swapped in on the main thread in one step, so the adapter
                // never sees a partly built list. Both loading views are hidden after the first
                // load completes.
                withContext(Dispatchers.Main) {
                    appList.clear()
                    appList.addAll(installedApps)
                    binding.progressbar.visibility = View.GONE
                    binding.fetch.visibility = View.GONE
                    installedAppAdapter.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * True only for packages that the package manager can give a launch intent for, so packages
     * without a launchable activity are left out of the list. This app's own package is included.
     */
    fun isLauncherApp(appInformation: ApplicationInfo): Boolean {
        return (appPackageManager.getLaunchIntentForPackage(appInformation.packageName) != null)
    }

    /**
     * Checks run in a fixed order: accessibility, then battery exemption, then recovery answer,
     * then the toggle. Only the first missing item is handled per tap. The position is saved first
     * so that the accessibility and battery results can apply the toggle later.
     */
    fun onItemClick(position: Int) {
        Log.d(TAG, "permission9 ask Notification permission")
        selectedPosition = position
        if(!isAccessibilityServiceEnabled()){
        openDialog()}
        else if (!isIgnoringBatteryOptimizations()) {
            requestBatteryOptimizations()
        } else if (!sharedPreferences.contains("Recovery Answer")) {
            Log.d(TAG, "onItemClick: ")
            recoveryOpenFrom = false
            val intent = Intent(this, RecoveryQuestionActivity::class.java)
            launcher.launch(intent)

        } else {
            Log.d(TAG, "selected position")
            val item = appList[position]
            // The row changes at once, and the database write runs 500 ms later. The captured item
            // keeps the right package name even if the observer replaces appList during that wait.
            // The write then starts a full reload whose statuses come from the database.
            if (item.status == 0) {
                appList[position].status = 1
                installedAppAdapter.notifyItemChanged(position)
                Log.d(TAG, "time")
                val handler = Handler(Looper.getMainLooper())
                Toast.makeText(this,"App is locked", LENGTH_SHORT).show()
                handler.postDelayed({
                    val appEntity = AppEntity(
                        item.packageName, 1
                    )
                    appViewModel.insertApp(this, appEntity)
                    Log.d(TAG, "database$appEntity")
                }, 500)

            }
            else {
                // Unlocking mirrors locking. The row is set to 0 at once, and the delete by
                // package name runs after the same 500 ms delay.
                appList[position].status = 0
                installedAppAdapter.notifyItemChanged(position)
                Log.d(TAG, "time")
                Toast.makeText(this,"App is unlocked", LENGTH_SHORT).show()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    appViewModel.deleteApp(this, item.packageName)
                    Log.d(TAG, "remove$item")
                }, 500)

            }
        }
    }
    /**
     * Shown when a row is tapped without the accessibility service. Enable goes through
     * requestAccessibilityPermission and its result launcher, while Cancel leaves everything
     * unchanged.
     */
    private fun openDialog(){
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_screen_accessibility)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val btnEnable = dialog.findViewById<Button>(R.id.btnEnable)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        btnEnable.setOnClickListener {
            requestAccessibilityPermission()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * When the service is already enabled, the battery exemption is requested if missing and the
     * app-lock switch is ticked. Setting isChecked in code does not call that switch's click
     * listener again.
     */
    private fun requestAccessibilityPermission() {
        // Device has Accessibility Services , it is boolean value.
        val hasAccessibility = isAccessibilityServiceEnabled()
        if (!hasAccessibility) {
            // If not, intent is used to redirect the user to the Accessibility settings
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            accessibilityLauncher.launch(intent)
        }
        else{
            askBatteryOptimizationPermission()
            Toast.makeText(this,"Accessibility service is already granted",Toast.LENGTH_SHORT).show()
            startAccessibilityService()
            binding.switchAppLock.isChecked = true
        }
    }
    /**
     * Returns false unless the global accessibility flag is 1, which defaults to 0 when unset. It
     * then does a case-insensitive substring search of the enabled-services setting for this app's
     * service class name, so any entry containing that name counts.
     */
    private fun isAccessibilityServiceEnabled(): Boolean {
        val accessibilityEnabled = Settings.Secure.getInt(contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED,0)
        if (accessibilityEnabled == 1) {
            Log.d(TAG, "isAccessibilityServiceEnabled")
            // Settings.Secure.getString is Enabled accessibility services in the system
            // it will return a single string.
            val settingValue = Settings.Secure.getString(contentResolver,Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            if (settingValue != null) {
                // true if this app's accessibility service is in the enabled list
                return settingValue.lowercase().contains("com.example.screenlockerapp.services.AppAccessibilityService".lowercase())
            }
        }
        return false
    }

    private fun askBatteryOptimizationPermission() {
        if (!isIgnoringBatteryOptimizations()) {
            requestBatteryOptimizations()
        }
        else {
            Log.d(TAG, "permission is given and not optimized")
        }
    }

    /**
     * A missing PowerManager is treated as not exempt.
     */
    private fun isIgnoringBatteryOptimizations(): Boolean {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        return pm?.isIgnoringBatteryOptimizations(packageName) == true
    }

    /**
     * Opens the system prompt for this package only, and its result goes to
     * batteryPermissionLauncher.
     */
    private fun requestBatteryOptimizations() {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(
            Uri.parse("package:$packageName")
        )
        batteryPermissionLauncher.launch(intent)
    }

    /**
     * Sends a plain start intent to the service class. Whether the system treats it as an active
     * accessibility service depends on the setting that isAccessibilityServiceEnabled reads.
     */
    private fun startAccessibilityService() {
        val intent = Intent(this, AppAccessibilityService::class.java)
        startService(intent)
        Log.d(TAG, "Accessibility service started")
    }

    /**
     * Same toggle as a row tap, but applied to selectedPosition. It returns early when nothing is
     * pending or the index is no longer valid; for example, position 12 in a 10-row list does
     * nothing.
     */
    private fun changeAppStatus() {
        if(selectedPosition == -1 || selectedPosition >= appList.size){
            return
        }
        val item = appList[selectedPosition]
        if (item.status == 0) {
            appList[selectedPosition].status = 1
            installedAppAdapter.notifyItemChanged(selectedPosition)
            Log.d(TAG, "time")
            val handler = Handler(Looper.getMainLooper())
            Toast.makeText(this,"App is locked", LENGTH_SHORT).show()
            handler.postDelayed({
                val appEntity = AppEntity(
                    item.packageName, 1
                )
                appViewModel.insertApp(this, appEntity)
                Log.d(TAG, "database$appEntity")
            }, 500)

        }
        else {
            appList[selectedPosition].status = 0
            installedAppAdapter.notifyItemChanged(selectedPosition)
            Log.d(TAG, "time")
            Toast.makeText(this,"App is unlocked", LENGTH_SHORT).show()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                appViewModel.deleteApp(this, item.packageName)
                Log.d(TAG, "remove$item")
            }, 500)

        }
    }


    /**
     * Compares each running service's class name with MyService. From Android 8 this call lists
     * only the caller's own services, which covers MyService.
     */
    private fun checkIfServiceIsRunning(): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)){
            Log.e(TAG, "checkIfServiceIsRunning: ${service?.service?.className}", )
            if (MyService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

        /**
         * The order is: the enabled launcher entry off, One on, Two off, leaving One as the only
         * enabled entry. DONT_KILL_APP keeps the process running. A failure part way through is
         * only logged, so earlier steps stay applied.
         */
        private fun changeIcon1() {
        try {
            //disable current enable component
            this.packageManager.setComponentEnabledSetting(
                packageManager.getLaunchIntentForPackage(packageName)!!.component!!,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            appPackageManager.setComponentEnabledSetting(
                ComponentName(
                    this,
                    One::class.java
                ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            appPackageManager.setComponentEnabledSetting(
                ComponentName(
                    this, Two::class.java
                ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

        } catch (ex: java.lang.Exception) {
            Log.e(TAG, "changeIcon: Ex: ${ex}")
        }

    }

    /**
     * Mirrors changeIcon1 with the roles swapped: the current launcher entry is turned off, then
     * One off and Two on. If no enabled entry gives a launch intent, the first step throws before
     * anything changes, and the exception is only logged.
     */
    private fun changeIcon2() {
        try {
            //disable current enable component
            this.packageManager.setComponentEnabledSetting(
                packageManager.getLaunchIntentForPackage(packageName)!!.component!!,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            appPackageManager.setComponentEnabledSetting(
                ComponentName(
                    this,
                    One::class.java
                ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            appPackageManager.setComponentEnabledSetting(
                ComponentName(this, Two:: class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP)

        }catch (ex:java.lang.Exception){
            Log.e(TAG, "changeIcon: Ex: $ex", )
        }

    }



    /**
     * Routes these seven views to the shared onClick.
     */
    private fun setClickListeners(){
        binding.ivHelp1.setOnClickListener(this)
        binding.ivChangePassword.setOnClickListener(this)
        binding.ivDisableLock.setOnClickListener(this)
        binding.ivChangeTextStyle.setOnClickListener(this)
        binding.ivThemes.setOnClickListener(this)
        binding.ivShowInfo.setOnClickListener(this)
        binding.ivFakeIcon.setOnClickListener(this)

    }
    /**
     * A single handler keyed on view id. Ids that are not listed are ignored.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.ivDisableLock -> {
                // Opens the system screen-lock setup rather than anything inside this app.
                val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
                startActivity(intent)
            }
            R.id.ivChangePassword -> {
                // Plain startActivity, so the recovery screen's result never reaches launcher, and
                // neither switch is affected.
                startActivity(Intent(this,
                    RecoveryQuestionActivity::class.java))
            }
            R.id.ivChangeTextStyle -> {
                openStyleDialog()
            }
            R.id.ivShowInfo ->{
                    startActivity(Intent(this,ProfileActivity::class.java))

            }
            R.id.ivThemes ->{
                startActivity(Intent(this,ThemeActivity::class.java))
            }
            R.id.ivFakeIcon->{
                startActivity(Intent(this,FakeIconsActivity::class.java))
            }
            R.id.ivHelp1 -> {
                val intent = Intent(this, SettingActivity::class.java)
                // SettingActivity receives the extra "lockType" with the value "Pin".
                intent.putExtra("lockType","Pin")
                startActivity(intent)
            }

        }
    }


        /**
         * The saved style is pre-checked before the group listener is attached, so pre-selection
         * neither saves nor dismisses. With no saved key, nothing is checked here.
         */
        private fun openStyleDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.fontstyle_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val radioBold = dialog.findViewById<RadioButton>(R.id.radioBold)
        val radioNormal = dialog.findViewById<RadioButton>(R.id.radioNormal)
        val radioItalic = dialog.findViewById<RadioButton>(R.id.radioItalic)
        val group = dialog.findViewById<RadioGroup>(R.id.radioGroup)
        if (sharedPreferences.contains("Font Style")){
            when(sharedPreferences.getString("Font Style","Normal")){
                "Normal"->{
                    radioNormal.isChecked=true
                    }
                "Bold"->{
                    radioBold.isChecked=true
                    radioNormal.isChecked=false
                    }
                "Italic"->{
                    radioItalic.isChecked=true
                    radioNormal.isChecked=false
                    }
                }
        }

        dialog.show()
        group.setOnCheckedChangeListener { radioGroup, i ->
            val radioButton = radioGroup.findViewById<RadioButton>(i)

            if (radioButton.isChecked) {
                editor.putString("Font Style",radioButton.text.toString())
                editor.apply()
                dialog.dismiss()
                checkStyle(radioButton.text.toString())

            }
        }
    }

    /**
     * Maps a label to a Typeface constant in the shared Constants.textStyle and re-applies it. Any
     * other label changes nothing.
     */
    private fun checkStyle(type: String) {
        when (type) {
            "Normal" -> {
                Constants.textStyle = Typeface.NORMAL
                changeStyle()
            }
            "Bold" -> {
                Constants.textStyle = Typeface.BOLD
                changeStyle()
            }
            "Italic" -> {
                Constants.textStyle = Typeface.ITALIC
                changeStyle()
            }
        }
    }

    /**
     * Copies Constants.textStyle into every current row and ten labels. Passing null as the
     * typeface keeps the default family in that style. At startup appList is still empty, so only
     * the labels change.
     */
    private  fun changeStyle(){
        val newStyle = Constants.textStyle
            appList.forEach {
                it.textStyle = Constants.textStyle
            }
            installedAppAdapter.notifyDataSetChanged()
            binding.tv2.setTypeface(null,newStyle)
            binding.tvChangePassword.setTypeface(null,newStyle)
            binding.tvDisableLock.setTypeface(null,newStyle)
            binding.tvChangeTextStyle.setTypeface(null,newStyle)
            binding.tvThemes.setTypeface(null,newStyle)
            binding.tvShowInfo.setTypeface(null,newStyle)
            binding.tvFakeIcon.setTypeface(null,newStyle)
            binding.tvEnableLock.setTypeface(null,newStyle)
            binding.tvMain.setTypeface(null,newStyle)
            binding.tvDescription.setTypeface(null,newStyle)

        }


        /**
         * Exit confirmation opened from back navigation. Yes closes every activity in the task,
         * and No just dismisses.
         */
        private fun exitDialog()
    {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        val yesBtn = dialog.findViewById<Button>(R.id.yes)
        val noBtn = dialog.findViewById<Button>(R.id.no)
        val rateUs = dialog.findViewById<Button>(R.id.rateUs)

        dialog.show()
        yesBtn.setOnClickListener{
            yesBtn.setBackgroundColor(Color.BLUE)
            dialog.dismiss()
            finishAffinity()

        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }

        // Tries the store app's URI first and falls back to the web page when no activity can
        // handle it.
        rateUs!!.setOnClickListener {
            dialog.dismiss()
            Log.d(TAG, "onClick: $packageName")
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }

    }
    /**
     * Runs on every onCreate. A successful request launches the review flow straight away, and a
     * failure is only logged. The review library decides whether anything is actually shown.
     */
    private fun requestReviewDialog(){
        manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {task->
            if (task.isSuccessful){
                Log.e(TAG, "requestReviewDialog: Success", )
                val reviewInfo = task.result
                launchReview(reviewInfo)
            }else{
                Log.e(TAG, "requestReviewDialog: ${task.exception}", )
            }
        }
    }

    private fun launchReview(reviewInfo: ReviewInfo) {
        val flow = manager.launchReviewFlow(this,reviewInfo)
        flow.addOnCompleteListener {  }
    }

    /**
     * A cancellable help dialog with a fixed title and a message from a string resource.
     */
    private fun displayDialog(textId: Int) {
        val builder = AlertDialog.Builder(this)
        builder
            .setMessage(textId)
            .setCancelable(true)
            .setTitle("How to use?")
            .setPositiveButton("Okay") { dialog: DialogInterface, id: Int ->
                dialog.cancel()
            }
            .show()

    }
    /**
     * Shares plain text through a chooser. Any exception, such as having no handler, is discarded.
     */
    private fun shareApp() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
            var shareMessage =
                "\nLet me recommend you this application\n\n"
            shareMessage =
                "${shareMessage}https://play.google.com/store/apps/details?id=com.andrognito.pinlockview\n\n"
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(
                Intent.createChooser(
                    intent,
                    "Choose one"
                )
            )
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Same store-then-web fallback as in the exit dialog. The web fallback is not guarded.
     */
    private fun rateUs() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Back closes an open drawer first and only asks to exit when the drawer is already closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        else
            exitDialog()
    }


    /**
     * Shows the progress layout in an untitled, wrap-content dialog and dismisses it after 2000
     * ms. The size is copied from the dialog window and set after show().
     */
    private fun loadAds(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_progress_bar)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.show()
        dialog.window!!.attributes = lp

        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
        },2000)
    }
    /**
     * Builds, shows and returns the dialog. The caller's listeners run on button presses, and null
     * texts are passed straight to the builder.
     */
    private fun showDialog(
        title: String?,
        msgText: String?,
        positiveText: String?,
        onPositiveButtonClick: DialogInterface.OnClickListener?,
        negativeText: String?,
        onNegativeClickListener: DialogInterface.OnClickListener?,
        cancellable: Boolean
    ): AlertDialog {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(title)
        dialog.setCancelable(cancellable)
        dialog.setMessage(msgText)
        dialog.setPositiveButton(
            positiveText,
            onPositiveButtonClick
        )
        dialog.setNegativeButton(negativeText, onNegativeClickListener)
        val alertDialog = dialog.create()
        alertDialog.show()
        return alertDialog
    }

    /**
     * Shown when the lock switch lacks the overlay permission. Enable opens this package's overlay
     * settings through overlayPermissionLauncher.
     */
    private fun drawOverDialog() {
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_scree_overlay)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val btnEnable = dialog.findViewById<Button>(R.id.btnEnable)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        btnEnable.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            overlayPermissionLauncher.launch(intent)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
    /**
     * Shown only after the overlay result on the matched vendor. Enable opens that vendor's
     * permission editor for this package by explicit component name.
     */
    private fun otherPermissionsDialog() {
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.xiaomi_permission_dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        val btnEnable = dialog.findViewById<Button>(R.id.btnEnable)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        btnEnable.setOnClickListener {
            dialog.dismiss()
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            intent.putExtra("extra_pkgname", packageName)
            startActivity(intent)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Every item closes the drawer afterwards, and returning true marks the item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.review -> rateUs()
            R.id.share -> shareApp()
            R.id.ivhome -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            R.id.help -> displayDialog(R.string.how_to_use)
            R.id.other ->{
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                intent.putExtra("extra_pkgname", packageName)
                startActivity(intent)
            }

        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
}
