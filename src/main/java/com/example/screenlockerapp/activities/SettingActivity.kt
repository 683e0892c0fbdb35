/*
 * Shows the lock app's settings screen and keeps each toggle in step with the "Screen Locker"
 * preferences file. onCreate first restores switch states from that file, then tints the switches,
 * then attaches the listeners that write each change back, so restoring never triggers a write.
 * The lock type comes from the spinner and is stored through SharedPreferencePassword; choosing it
 * can open the PIN or pattern setup screen for a result. The remaining rows open the
 * password-change screen, share or store intents, and a privacy dialog.
 */
package com.example.screenlockerapp.activities

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricManager
import com.example.screenlockerapp.R
import com.example.screenlockerapp.databinding.ActivitySettingsBinding
import com.example.screenlockerapp.utils.Constants

class SettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Holds the chosen lock type and answers whether a PIN or pattern string is already set; the
     * spinner reads and writes it.
     */
    private lateinit var sharedPreferencePassword: SharedPreferencePassword
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * One editor is shared by every write in this activity, and each put is followed by apply(),
     * which commits in memory at once and writes the file in the background.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Stays false unless checkHidePattern finds a stored value, so it doubles as the default when
     * the key is missing.
     */
    private var isPatternHidden = false

    /**
     * Preference keys for the switches; they must match the keys read elsewhere in the app, or
     * toggles here will have no effect there.
     */
    companion object {
        private const val KEY_SOUND = "sound"
        private const val KEY_VIBRATION = "vibration"
        private const val KEY_HIDE_PATTERN = "hidePattern"
        private const val KEY_24_HOURS = "24Hours"
        private const val KEY_FINGER_PRINT = "fingerprintEnabled"
    }

    /**
     * Order matters here: the preferences must be ready before any setup call, and switch states
     * must be restored before listeners exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize shared preferences
        sharedPreferencePassword = SharedPreferencePassword(this)
        // Opens the same named private file that every key in the companion object lives in.
        sharedPreferences = getSharedPreferences("Screen Locker", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()

        // Initialize UI components
        checkSharedPrefs()
        setupColorOfSwitch()
        checkHidePattern()
        setupFingerPrintSwitch()
        // Listeners are attached only after checkSharedPrefs and checkHidePattern have set
        // isChecked, so restoring states does not fire a write.
        setupSwitchListeners()
        // The spinner is set up after the switches because selecting its restored item can
        // immediately open a setup screen.
        setupPasswordTypeSpinner()
        changeStyle()


        binding.linearLayout2.setOnClickListener {
            // Request code 1003 has no branch in onActivityResult, so the result of the
            // change-password screen is only passed to super.
            startActivityForResult(Intent(this, ChangePassword::class.java), 1003)
        }


        binding.linearLayout12.setOnClickListener {
            shareWithOther()
        }
        binding.linearLayout13.setOnClickListener {
            rateUs()
        }

        binding.privacyLayout.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(R.string.privacy_policy)
                .setCancelable(true)
                .setPositiveButton("Okay") { dialog, _ -> dialog.cancel() }
                .show()
        }
        // The back arrow behaves like the system back button and closes the screen.
        binding.ivMenu.setOnClickListener { onBackPressed() }


    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no installed
     * app can handle that scheme.
     */
    private fun rateUs() {
        val appPackageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // This second launch is outside the try, so an ActivityNotFoundException here is not
            // caught.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Builds a plain-text send intent with a subject and a store link; any exception while
     * launching is swallowed.
     */
    private fun shareWithOther() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "My application name")
                val playStoreLink = "https://play.google.com/store/apps/details?id=com.timelock.screenlock.timecode.current.time.password\n\n"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "\nLet me recommend you this application\n\n$playStoreLink"
                )
            }
            // Wrapping in a chooser shows the app picker every time instead of using a remembered
            // default.
            startActivity(Intent.createChooser(shareIntent, "Choose one"))
        } catch (e: Exception) {
        }
    }

    /**
     * canAuthenticate() returns a status code; only BIOMETRIC_SUCCESS leaves the switch usable,
     * and every other status disables it and logs a warning.
     */
    private fun setupFingerPrintSwitch() {

        val biometricManager = BiometricManager.from(this)
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                binding.switchFinger.isEnabled = true
                binding.switchFinger.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        enableFingerprintAuthentication()

                    } else {
                        disableFingerprintAuthentication()

                    }
                }
            }

            else -> {
                Log.w(
                    "SettingActivity",
                    "Device does not support fingerprint authentication"
                )
                binding.switchFinger.isEnabled = false
            }
        }
    }
        private fun enableFingerprintAuthentication() {
            // Store the enabled flag only if it is not set yet
            Log.d("enable", "FingerPrint Authentication")
            // Writes only when the stored flag is still false (missing counts as false), so
            // repeated checks cause no extra writes.
            if (!sharedPreferences.getBoolean(KEY_FINGER_PRINT, false)) {
                editor.putBoolean(KEY_FINGER_PRINT, true)
                Log.d("shared","true")
                editor.apply()
            }
        }

        private fun disableFingerprintAuthentication() {
            // Clear the enabled flag only if it is currently set
            Log.d("disable", "FingerPrint Authentication")
            // Mirror of the enable path: writes false only when the flag is currently true.
            if (sharedPreferences.getBoolean(KEY_FINGER_PRINT, false)) {
                editor.putBoolean(KEY_FINGER_PRINT, false)
                Log.d("shared","false")
                editor.apply()
            }
        }

    /**
     * Each switch writes its own key directly on every toggle; the hide and fingerprint keys use
     * the same mechanism as the others.
     */
    private fun setupSwitchListeners() {
        setupSwitchListener(binding.switchVibration, KEY_VIBRATION)
        setupSwitchListener(binding.switchSound, KEY_SOUND)
        setupSwitchListener(binding.switchHide, KEY_HIDE_PATTERN)
        setupSwitchListener(binding.switch24Hour, KEY_24_HOURS)
        setupSwitchListener(binding.switchFinger, KEY_FINGER_PRINT)

    }

    /**
     * The listener stores the new checked state under the given key and applies at once, so there
     * is no separate save step.
     */
    private fun setupSwitchListener(switch: SwitchCompat, key: String) {
        switch.setOnCheckedChangeListener { _, isChecked ->
            editor.putBoolean(key, isChecked).apply()
        }
    }

    /**
     * All seven switches share the same two state lists, including the uninstall and lock-new
     * switches that have no stored key here.
     */
    private fun setupColorOfSwitch() {
        val thumbColors = createColorStateList(R.color.thumb, R.color.white)
        val trackColors = createColorStateList(R.color.track, R.color.gray)
        binding.switchFinger.thumbTintList = thumbColors
        binding.switchFinger.trackTintList = trackColors


        binding.switchHide.thumbTintList = thumbColors
        binding.switchHide.trackTintList = trackColors


        binding.switchSound.thumbTintList = thumbColors
        binding.switchSound.trackTintList = trackColors

        binding.switchVibration.thumbTintList = thumbColors
        binding.switchVibration.trackTintList = trackColors

        binding.switch24Hour.thumbTintList = thumbColors
        binding.switch24Hour.trackTintList = trackColors

        binding.switchUninstall.thumbTintList = thumbColors
        binding.switchUninstall.trackTintList = trackColors

        binding.switchLockNew.thumbTintList = thumbColors
        binding.switchLockNew.trackTintList = trackColors
    }

    /**
     * Maps the checked state to the first resource and the unchecked state to the second.
     * ColorStateList uses the first row that matches, so a checked switch gets the "on" colour.
     */
    private fun createColorStateList(@ColorRes onColorResId: Int, @ColorRes offColorResId: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        // Only each resource's default colour is kept; the !! throws if a resource cannot be
        // resolved.
        val colors = intArrayOf(
            (AppCompatResources.getColorStateList(
                applicationContext,
                onColorResId
            )!!
                .defaultColor),
            (AppCompatResources.getColorStateList(
                applicationContext,
                offColorResId
            )!!
                .defaultColor)
        )
        return ColorStateList(states, colors)
    }

    /**
     * The hide-pattern switch is restored separately in checkHidePattern because it also fills
     * isPatternHidden.
     */
    private fun checkSharedPrefs() {
        checkSwitchState(binding.switchVibration, KEY_VIBRATION)
        checkSwitchState(binding.switchSound, KEY_SOUND)
        checkSwitchState(binding.switch24Hour, KEY_24_HOURS)
        checkSwitchState(binding.switchFinger, KEY_FINGER_PRINT)
    }

    /**
     * A missing key is treated as off and false is written immediately, so the next launch finds
     * the key present. Any error is logged and leaves the switch as inflated.
     */
    private fun checkSwitchState(switch: SwitchCompat, key: String) {
        try {

            // Check if the key exists in SharedPreferences
            if (sharedPreferences.contains(key)) {
                val isSwitchOn = sharedPreferences.getBoolean(key, false)
                switch.isChecked = isSwitchOn
            } else {
                // If the key doesn't exist, set default value and save it to SharedPreferences
                val defaultValue = false
                // Writing the default here means contains(key) is true from now on, even if the
                // user never touches the switch.
                editor.putBoolean(key, defaultValue).apply()
                switch.isChecked = defaultValue
            }
        } catch (e: Exception) {
            Log.e("SettingActivity", "Error checking switch state for key: $key", e)
        }
    }

    /**
     * Linear search comparing each adapter item's string form with the given text. For example, if
     * "Pattern" is the second entry, it returns 1.
     */
    private fun getPosition(spinner: Spinner, item: String?): Int {
        val adapter = spinner.adapter as ArrayAdapter<*>
        for (i in 0 until adapter.count) {
            if (adapter.getItem(i).toString() == item) {
                return i
            }
        }
        // When nothing matches, including a null lock type passed in as "", it falls back to the
        // first entry.
        return 0
    }

    /**
     * Same as checkSwitchState but also keeps the value in isPatternHidden.
     */
    private fun checkHidePattern() {
        if (sharedPreferences.contains(KEY_HIDE_PATTERN)) {
            isPatternHidden = sharedPreferences.getBoolean(KEY_HIDE_PATTERN, false)
            binding.switchHide.isChecked = isPatternHidden
        } else {
            editor.putBoolean(KEY_HIDE_PATTERN, false)
            editor.apply()
            // isPatternHidden is still false here, so the switch shows off, matching the value
            // just written.
            binding.switchHide.isChecked = isPatternHidden
        }
    }

    /**
     * The adapter's entries come from the lock_types array resource, and the branches below match
     * only the exact strings "Pin" and "Pattern".
     */
    private fun setupPasswordTypeSpinner() {
        val spinner = binding.spinnerPasswordType
        val adapter =
            ArrayAdapter.createFromResource(this, R.array.lock_types, R.layout.spinner_item_view)
        adapter.setDropDownViewResource(R.layout.dropdown)

        spinner.adapter = adapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // toString() on a null parent yields "null", which matches neither branch, so
                // nothing is saved.
                when (val selectedOption = parent?.getItemAtPosition(position).toString()) {
                    "Pin" -> {
                        Log.d("SettingActivity", "Pin Lock selected")
                        saveLockType(selectedOption)
                        startPinLockActivity()
                    }

                    "Pattern" -> {
                        Log.d("SettingActivity", "Pattern Lock selected")
                        saveLockType(selectedOption)
                        startPatternLockActivity()
                    }
                }
                // Called on every selection, including ones that match no branch.
                adapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                Log.d("nothing is selected", "none of item is selected")
            }
        }

        // The selection is set after the listener is attached, so the restored item also reaches
        // onItemSelected: it re-saves the same type and may open setup if no string is set yet.
        spinner.setSelection(getPosition(spinner, sharedPreferencePassword.lockType ?: ""))
    }

    private fun startPinLockActivity() {
        // Setup opens only when isStringSet(false) reports no PIN yet, so choosing "Pin" again
        // after one is set just saves the type.
        if (!sharedPreferencePassword.isStringSet(false)) {
            Log.d("settingActivity", "false")
            val intent = Intent(this, PinLock::class.java)
            Log.d("intent", "pin")
            startActivityForResult(intent, 1001)
        }
    }

    private fun startPatternLockActivity() {
        // Same guard with true for the pattern case; the result comes back under request code
        // 1002.
        if (!sharedPreferencePassword.isStringSet(true)) {
            Log.d("settingActivity", "true")
            val intent = Intent(this, PinLock::class.java)
            Log.d("settingActivity intent", "pattern is send")
            startActivityForResult(intent, 1002)
        }
    }

    /**
     * Stores the spinner text exactly as shown, which getPosition later matches back to restore
     * the selection.
     */
    private fun saveLockType(lockType: String) {
        sharedPreferencePassword.lockType = lockType
        Log.d(" settingActivity ", " saveLockType $lockType")
    }

    private fun changeStyle() {
        binding.tvSettings.text = Html.fromHtml("<font color=#ffffff>Settings </font>")
        // Constants.getTextStyle() supplies one style that is applied to every label below so they
        // all stay consistent.
        binding.tvSettings.setTypeface(null, Constants.getTextStyle())
        binding.tvPasswordType.setTypeface(null,Constants.getTextStyle())
        binding.textView4.setTypeface(null,Constants.getTextStyle())
        binding.tvChangePassword.setTypeface(null,Constants.getTextStyle())
        binding.tvFingerPrint.setTypeface(null, Constants.getTextStyle())
        binding.tvHidePattern.setTypeface(null, Constants.getTextStyle())
        binding.general.setTypeface(null, Constants.getTextStyle())
        binding.tvSound.setTypeface(null, Constants.getTextStyle())
        binding.tvVibration.setTypeface(null, Constants.getTextStyle())
        binding.tvReLockSettings.setTypeface(null, Constants.getTextStyle())
        binding.tv24Hours.setTypeface(null, Constants.getTextStyle())
        binding.other.setTypeface(null, Constants.getTextStyle())
        binding.tvLanguage.setTypeface(null,Constants.getTextStyle())
        binding.tvShare.setTypeface(null,Constants.getTextStyle())
        binding.tvRateUs.setTypeface(null,Constants.getTextStyle())
        binding.tvPrivacyPolicy.setTypeface(null,Constants.getTextStyle())
    }

    /**
     * Only successful results for 1001 and 1002 are logged; cancelled results and any other codes
     * fall through with no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Log.d("Settings", "set up PIN finish")
        }
        if(requestCode == 1002 && resultCode == RESULT_OK){
            Log.d("Settings", "set up pattern finish")
        }
    }
}
