/*
 * Lets the user replace a stored pin or pattern after re-entering the current one. onCreate reads
 * the lock type from SharedPreferencePassword, shows either the pin pad with its indicator dots or
 * the pattern grid, and then applies the text style from Constants. Each input view works in two
 * stages: a first listener compares the entry with the stored value, and on a match it is replaced
 * by a second listener that removes the old value, stores the new one and closes the screen. A
 * wrong entry also closes the screen. The boolean given to getString, setString and removeString
 * is false for the pin and true for the pattern.
 */
package com.example.screenlockerapp.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.pinlockview.PinLockListener
import com.example.screenlockerapp.databinding.ActivityChangePasswordBinding
import com.example.screenlockerapp.utils.Constants

class ChangePassword : AppCompatActivity(){
    /**
     * Assigned in onCreate before either view is set up, so every listener below can read and
     * write through it.
     */
    lateinit var sharedPreferencePassword: SharedPreferencePassword
    /**
     * Set and compared only in the first pattern listener.
     */
    private var patternAsString:String?=null
    private lateinit var changePasswordBinding : ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changePasswordBinding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(changePasswordBinding.root)

        sharedPreferencePassword= SharedPreferencePassword(this)

        // The match is case-sensitive, so any value other than exactly "Pin" or "Pattern" shows
        // the toast and closes the screen.
        when(sharedPreferencePassword.lockType){
            "Pin"->{
                showPinLockView()
                changePasswordBinding.password.setText("Change Pin ")
            }
            "Pattern" ->{
                showPatternLockView()
                changePasswordBinding.password.setText("Change Pattern")
            }
            else ->{
                Toast.makeText(this, "Please set up Password first", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        // This still runs after the else branch calls finish(), because finish only schedules the
        // activity to close.
        changeStyle()

    }

    private fun showPinLockView(){
        changePasswordBinding.pinLockView.visibility   = View.VISIBLE
        changePasswordBinding.indicatorDots.visibility = View.VISIBLE
        changePasswordBinding.patternLockView.visibility = View.GONE

        // Links the dots so they follow the digits entered on the pad.
        changePasswordBinding.pinLockView.attachIndicatorDots(changePasswordBinding.indicatorDots)
        changePasswordBinding.pinLockView.setPinLockListener(object : PinLockListener {
            override fun onComplete(pin: String) {
                val storedPin = sharedPreferencePassword.getString(false)
                // Compared as plain strings; if no pin is stored, the null value never equals the
                // entered pin, so that case takes the mismatch path.
                if (storedPin == pin) {
                    changePasswordBinding.pinLockView.resetPinLockView()
                    changePasswordBinding.password.setText("Set up a new Pin")

                    // Old pin verified: the next entered pin becomes the new one
                    changePasswordBinding.pinLockView.setPinLockListener(object : PinLockListener {
                        override fun onComplete(newPin: String) {
                            // The old pin is removed only now, so leaving before this keeps it.
                            sharedPreferencePassword.removeString(false)
                            sharedPreferencePassword.setString(newPin, false)
                            Toast.makeText(this@ChangePassword, "New Pin Set", Toast.LENGTH_SHORT).show()
                            finish()
                        }

                        override fun onEmpty() {}
                        override fun onPinChange(pinLength: Int, intermediatePin: String) {}
                    })
                } else {
                    // A single wrong pin ends the screen, so the user does not get a second
                    // attempt here.
                    changePasswordBinding.pinLockView.resetPinLockView()
                    Toast.makeText(this@ChangePassword, "Pin does not match", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            override fun onEmpty() {}
            override fun onPinChange(pinLength: Int, intermediatePin: String) {}
        })

    }

    private fun showPatternLockView(){
        changePasswordBinding.pinLockView.visibility = View.GONE
        changePasswordBinding.indicatorDots.visibility = View.GONE
        changePasswordBinding.patternLockView.visibility = View.VISIBLE

        changePasswordBinding.patternLockView.addPatternLockListener(object :
            PatternLockViewListener {
            override fun onStarted() {

            }

            override fun onProgress(progressPattern: MutableList<PatternLockView.Dot>?) {

            }

            override fun onComplete(pattern: MutableList<PatternLockView.Dot>?) {
                // The dot ids are joined with no separator, so dots with ids 0, 4 and 8 give
                // "048".
                patternAsString = pattern?.joinToString(""){it.id.toString()}
                // A null pattern returns without finishing, so the first listener stays active for
                // another attempt.
                if (patternAsString == null)return
                if (sharedPreferencePassword.getString(true) == patternAsString) {
                    // Empties the grid so the new pattern can be drawn on it.
                    changePasswordBinding.patternLockView.clearPattern()
                    changePasswordBinding.password.setText("Enter New Pattern")
                    // Old pattern verified: once the view has told its listeners, this listener is
                    // swapped for one that stores the next pattern
                    val newPatternListener = object : PatternLockViewListener {
                        override fun onStarted() {

                        }

                        override fun onProgress(progressPattern: MutableList<PatternLockView.Dot>?) {

                        }

                        override fun onComplete(newPattern: MutableList<PatternLockView.Dot>?) {
                            // Uses the same encoding as patternAsString, so the next check of the
                            // old pattern compares the same form of string.
                            val newPatternAsString = newPattern?.joinToString("") { it.id.toString() }
                            if (newPatternAsString != null) {
                                Log.d("new","pattern is entered")
                                // The old pattern is removed only after a non-null new pattern is
                                // drawn.
                                sharedPreferencePassword.removeString(true)
                                sharedPreferencePassword.setString(newPatternAsString,true)
                                Log.d("new","pattern is saved ")
                                Toast.makeText(this@ChangePassword, "New Pattern Set", Toast.LENGTH_SHORT).show()
                                // Only this path sets RESULT_OK; the pin path and both mismatch
                                // paths finish without setting a result.
                                setResult(RESULT_OK)
                                finish()
                            }
                        }

                        override fun onCleared() {

                        }
                    }
                    // Inside this object, this is the first listener itself, captured so the
                    // posted block removes that exact instance.
                    val oldPatternListener = this
                    changePasswordBinding.patternLockView.post {
                        changePasswordBinding.patternLockView.removePatternLockListener(oldPatternListener)
                        changePasswordBinding.patternLockView.addPatternLockListener(newPatternListener)
                    }
                } else {
                    finish()
                }

            }

            override fun onCleared() {

            }

        })

    }

    private fun changeStyle(){
        val style = Constants.textStyle
        // Passing null makes the view use a default typeface for the given style.
        changePasswordBinding.password.setTypeface(null,style)
    }
}
