/*
 * Runs a lock screen that either unlocks a guarded app or, when started for a result, records a
 * new PIN or pattern. onCreate reads the "Screen Locker" preferences, applies the saved
 * background, picks the mode, may open a fingerprint prompt, and wires the PIN pad, pattern view
 * and recovery-question buttons. Each unlock path (the time-based PIN, the recovery answer or a
 * fingerprint) ends the same way: it broadcasts ACTION_UNLOCK_APP with the guarded app's name and
 * calls finishAffinity. A background thread refreshes the clock label every second until the
 * activity is destroyed. sharedPreferences and settingPinOrPattern must be set before
 * fingerPrintAuthentication runs, because it reads both.
 */
package com.example.screenlockerapp.activities

import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView
import com.example.screenlockerapp.R
import com.example.screenlockerapp.databinding.ActivityPinLockBinding
import com.example.screenlockerapp.interfaces.PasswordCheckListener
import com.example.screenlockerapp.utils.Utils

import java.util.concurrent.Executor

/**
 * Also serves as its own PasswordCheckListener, so the unlock paths meet in finishActivity.
 */
class PinLock: AppCompatActivity(), PasswordCheckListener {
    private lateinit var pinLockBinding: ActivityPinLockBinding
    private lateinit var mPatternLockView: PatternLockView
    private lateinit var mIndicatorDots: IndicatorDots
    private lateinit var mMediaPlayer: MediaPlayer
    private lateinit var vibrator: Vibrator
    /**
     * True only in setup mode, where a completed entry is saved instead of checked.
     */
    private var settingPinOrPattern =false
    private var hidePattern: Boolean? = false
    private lateinit var sharedPreferencePassword: SharedPreferencePassword
    /**
     * Set to this activity in onCreate, so its calls land in finishActivity below.
     */
    private lateinit var passwordCheckListener: PasswordCheckListener
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var pinLockView: PinLockView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pinLockBinding= ActivityPinLockBinding.inflate(
            layoutInflater
        )
        val view=pinLockBinding.root
        sharedPreferencePassword = SharedPreferencePassword(this)
        val theme = sharedPreferencePassword.theme
        // Shared by the clock thread, the PIN check, the recovery answer and the fingerprint,
        // vibration and sound flags.
        sharedPreferences = getSharedPreferences("Screen Locker", MODE_PRIVATE)
        editor = sharedPreferences.edit()
        setTheme(view, theme)
        setContentView(view)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        passwordCheckListener = this@PinLock
        // Started for a result (by Settings), this screen sets up the PIN or pattern instead.
        settingPinOrPattern = callingActivity != null
        Log.d("shared Pin lock", "getLockType " + sharedPreferencePassword.lockType)
        // Called before the views are looked up, so the prompt can appear while the layout is
        // still being wired.
        fingerPrintAuthentication()

        // The PIN listener below resets this local view, not the pinLockView field.
        val pinLockView = findViewById<PinLockView>(R.id.pinView)
        val indicatorDots = findViewById<IndicatorDots>(R.id.pinDots)
        pinLockView.attachIndicatorDots(indicatorDots)
        var tvTimeLayout1=findViewById<TextView>(R.id.tvTimeLayout1)
        var tvEnterPass=findViewById<TextView>(R.id.tvEnterPass)
        var tvForgetPassword=findViewById<TextView>(R.id.tvForgetPassword)
        var btnBack=findViewById<Button>(R.id.btnBack)
        var btnOpenLock=findViewById<Button>(R.id.btnOpenLock)
        var tvQuestion=findViewById<TextView>(R.id.tvQuestion)

        val hours24Enabled = sharedPreferences.getBoolean("24Hours", false)
        Log.d("PinLock", "24Hours preference value: $hours24Enabled")
        tvQuestion.text= sharedPreferences.getString("Recovery Question", "")
        Log.d("custom"," "+sharedPreferences.getString("Recovery Question", ""))

        tvEnterPass.text = Html.fromHtml("<font color=#FDC623>ENTER </font> <font color=#ffffff>PASSWORD</font>")


        pinLockView.setPinLockListener(object : PinLockListener {
            override fun onComplete(pin: String) {
                Log.e("tag", "onComplete: $pin")

                // The false argument stores the entry as a PIN secret, matching isStringSet(false)
                // for the "Pin" lock type.
                if (settingPinOrPattern) {
                    sharedPreferencePassword.setString(pin, false)
                    setResult(RESULT_OK)
                    finish()
                } else if(checkCurrentTime(pin)){
                    notifyAccessibilityService(packageName)
                    passwordCheckListener.finishActivity()
                }else{
                    // A wrong PIN clears the dots so the user can try again at once.
                    pinLockView.resetPinLockView()
                }
            }
            override fun onEmpty() {

            }
            override fun onPinChange(pinLength: Int, intermediatePin: String) {

            }


        })


        // The pattern view appears only in setup mode; unlocking always uses the PIN pad.
        if (settingPinOrPattern && sharedPreferencePassword.lockType == "Pattern") {
            pinLockBinding.layoutPinView.visibility = View.GONE
            pinLockBinding.patternLockView.visibility = View.VISIBLE
            pinLockBinding.patternLockView.addPatternLockListener(object : PatternLockViewListener {
                override fun onStarted() {}
                override fun onProgress(progressPattern: MutableList<PatternLockView.Dot>?) {}
                override fun onComplete(pattern: MutableList<PatternLockView.Dot>?) {
                    // Dot ids joined with no separator, the form ChangePassword compares.
                    sharedPreferencePassword.setString(pattern!!.joinToString("") { it.id.toString() }, true)
                    setResult(RESULT_OK)
                    finish()
                }
                override fun onCleared() {}
            })
        }

        // Tapping the answer field focuses it and asks for the soft keyboard explicitly.
        pinLockBinding.editTextAnswer.setOnClickListener {
            pinLockBinding.editTextAnswer.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(pinLockBinding.editTextAnswer, InputMethodManager.SHOW_IMPLICIT);
        }
        // Swaps the PIN pad for the recovery-question layout; btnBack swaps them back.
        tvForgetPassword.setOnClickListener {
            pinLockBinding.layoutPinView.visibility = View.GONE
            pinLockBinding.layoutRecoveryQuestion.visibility = View.VISIBLE

        }
        btnBack.setOnClickListener {
            pinLockBinding.layoutPinView.visibility = View.VISIBLE
            pinLockBinding.layoutRecoveryQuestion.visibility = View.GONE
        }

        btnOpenLock.setOnClickListener {
            Log.e("tag", "setupUIOneLayout: "+pinLockBinding.editTextAnswer.text )
            Log.e("tag", "setupUIOneLayout1111: "+sharedPreferences.getString("Recovery Answer", "")+" ")

            // Exact, case-sensitive string match against the stored "Recovery Answer"; a mismatch
            // shows an error and clears the field.
            if (pinLockBinding.editTextAnswer.text.toString() == sharedPreferences.getString("Recovery Answer", "").toString())
            {
                passwordCheckListener.finishActivity()
            }
            else {
                pinLockBinding.editTextAnswer.error = "Wrong Password"
                pinLockBinding.editTextAnswer.setText("")
            }
        }

        // Each tick posts to the UI thread and uses the same 24/12-hour choice as
        // checkCurrentTime, so the label shows the digits the PIN must match.
        val thread: Thread = object : Thread() {
            override fun run() {
                try {
                    // Ends once this screen is destroyed, so the thread does not outlive it.
                    while (!isInterrupted && !this@PinLock.isDestroyed) {
                        sleep(1000)
                        runOnUiThread {
                            if (sharedPreferences.contains("24Hours")) {
                                Log.d("pinloccck", "contains shared")
                                if (sharedPreferences.getBoolean("24Hours", false)) {
                                    tvTimeLayout1.text = Utils.currentTime
                                    Log.d("pinlock", "tvTime 24  "+tvTimeLayout1.text )
                                } else {
                                    tvTimeLayout1.text = Utils.convertTo12Hrs()
                                    Log.d("pinlock", "tvTime 12 "+tvTimeLayout1.text )
                                }
                            }else{
                                tvTimeLayout1.text = Utils.convertTo12Hrs()
                            }
                        }
                    }
                } catch (e: InterruptedException) {
                }
            }
        }
        thread.start()

    }

    /**
     * Builds the expected PIN from the clock at the moment of entry. The 24-hour form is used only
     * when "24Hours" is present and true; otherwise the 12-hour form is used. For example, a clock
     * string "09:30" becomes "0930". If the minute changes between reading the label and finishing
     * the PIN, the expected value changes too.
     */
    private fun checkCurrentTime(pin: String): Boolean {
        var pinKey=false
        if (sharedPreferences.contains("24Hours")) {
            if (sharedPreferences.getBoolean("24Hours", false)) {
                if (pin.equals(Utils.currentTime.replace(":",""))) {
                    pinKey=true
                }else{
                    pinKey=false}
            } else {
                if (pin == Utils.convertTo12Hrs().replace(":","")) {
                    pinKey=true
                }else{
                    pinKey=false}
            }

        }
        else{
            if(pin==Utils.convertTo12Hrs().replace(":","")){
                pinKey=true
            }else{
                pinKey=false
            }
        }
        return pinKey

    }

    /**
     * Maps the stored theme index to a drawable, so 2 gives theme3. An index outside 0..5 leaves
     * the layout's own background.
     */
    private fun setTheme(view: View, themePosition: Int) {
        val themeBgIds = intArrayOf(
            R.drawable.theme1,
            R.drawable.theme2,
            R.drawable.theme3,
            R.drawable.theme4,
            R.drawable.theme5,
            R.drawable.theme6
        )
        if (themePosition in 0..5) {
            view.setBackgroundResource(themeBgIds[themePosition])
        }
    }


    /**
     * Prompts only when fingerprint is enabled, the screen is not in setup mode, and a secret of
     * the current lock type is stored. A lockType other than "Pin" or "Pattern" skips both checks
     * and still prompts.
     */
    private fun fingerPrintAuthentication() {
        if (sharedPreferences.getBoolean("fingerprintEnabled", false)) {
            if (!settingPinOrPattern) {
                val lockType = sharedPreferencePassword.lockType
                if (lockType == "Pin" && !sharedPreferencePassword.isStringSet(false)) {
                    return
                }
                if (lockType == "Pattern" && !sharedPreferencePassword.isStringSet(true)) {
                    return
                }
                authenticateWithFingerprint()
            }
        }
    }

    private fun authenticateWithFingerprint() {
        // Uses the main executor, so the success callback can touch views and finish the activity
        // on the UI thread.
        val executor: Executor = ContextCompat.getMainExecutor(this)
        val biometricPrompt = BiometricPrompt(this@PinLock, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // Fingerprint authentication succeeded, unlock the app
                    vibrateAndPlaySound()
                    unlockApp()
                    Log.d("fingerPrint","OnSuccess")

                }

        // A failed match only logs and leaves the prompt open for another try.
        // onAuthenticationError is not overridden, so cancelling or choosing "Use other method"
        // just returns to the PIN pad.
        override fun onAuthenticationFailed() {
            Log.d("fingerPrint","failure")
        }

    })

        // Configure fingerprint authentication prompt
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle("Unlock with Fingerprint")
        .setNegativeButtonText("Use other method")
        .build()

        // Display the biometric prompt
        biometricPrompt.authenticate(promptInfo)
        }

    /**
     * The fingerprint path's equivalent of finishActivity: it broadcasts, then closes this task's
     * activities.
     */
    private fun unlockApp() {
        notifyAccessibilityService(packageName)
        finishAffinity()
    }
    private fun notifyAccessibilityService(packageName: String) {
        // The app named in the broadcast comes from the launching intent's "packageName" extra,
        // not from the method argument. getStringExtra returns null when that extra is missing.
        val app = intent.getStringExtra("packageName")
        Log.d("app get from service"," "+app)
        val broadcastIntent = Intent("com.example.screenlockerapp.ACTION_UNLOCK_APP")
        broadcastIntent.putExtra("packageName", app)
        Log.d("verification", "locked app " + app)
        sendBroadcast(broadcastIntent)
        Log.d("verification", "broadcast Listener is sent " + broadcastIntent)
    }


    /**
     * Both flags default to false, so a missing preference means no feedback.
     */
    private fun vibrateAndPlaySound() {
        if (sharedPreferences.getBoolean("vibration", false)) {
            vibrateDevice()
        }
        if (sharedPreferences.getBoolean("sound", false)) {
            playSound()
        }
    }

    private fun vibrateDevice() {
        // On API 26 and later a 500 ms one-shot VibrationEffect is used; older devices use the
        // plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }

    private fun playSound() {
        // A new player is created on each call and releases itself when playback completes.
        mMediaPlayer = MediaPlayer.create(this, R.raw.unlock)
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mMediaPlayer.start()
        mMediaPlayer.setOnCompletionListener { mp -> mp.release() }
    }

    /**
     * Reached through passwordCheckListener, from a matching PIN or the recovery answer. Its
     * vibration and sound checks give the same result as vibrateAndPlaySound, because a missing
     * key already reads as false.
     */
    override fun finishActivity() {
        // After successfully unlocking the app
        notifyAccessibilityService(packageName)

        // Perform vibration and sound if enabled
        if (sharedPreferences.contains("vibration")) {
            if (sharedPreferences.getBoolean("vibration", false)) {
                vibrateDevice()
            }
        }
        if (sharedPreferences.contains("sound")) {
            if (sharedPreferences.getBoolean("sound", false)) {
                playSound()
            }
        }

        // finishAffinity closes every activity in this task, not just this screen.
        finishAffinity()

    }

}
