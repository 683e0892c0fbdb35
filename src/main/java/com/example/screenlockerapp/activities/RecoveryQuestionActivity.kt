/*
 * Lets the user pick one of three fixed recovery questions from a spinner and type an answer, then
 * stores both in the "Screen Locker" preferences. The spinner's selection listener keeps the
 * chosen question in a field. The save button writes that question with the answer and finishes
 * with RESULT_OK. Leaving through the menu icon or back compares the stored answer with the one
 * read at creation: unchanged gives RESULT_CANCELED, changed gives RESULT_OK.
 */
package com.example.screenlockerapp.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.example.screenlockerapp.R
import com.example.screenlockerapp.databinding.ActivityRecoveryQuestionBinding
import com.example.screenlockerapp.utils.Constants
import com.example.screenlockerapp.utils.Utils

class RecoveryQuestionActivity : AppCompatActivity(), AdapterView.OnItemClickListener {
    private lateinit var binding: ActivityRecoveryQuestionBinding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Spinner entries; the positions reported by the listeners index directly into this array.
     */
    var myList = arrayOf(
        "What is your childhood name?",
        "What is your dream car?",
        "Name your favourite friend."
    )
    /**
     * Question text saved with the answer; it stays empty until a selection is reported.
     */
    private var recoveryQuestion = ""
    private val TAG = javaClass.simpleName
    /**
     * Stored answer as it was when the screen opened, used on exit to tell whether a new answer
     * was saved since.
     */
    private var previousAnswer: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoveryQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("Screen Locker", MODE_PRIVATE)
        changeStyle()

        previousAnswer = sharedPreferences.getString("Recovery Answer", "")
        val adapter = ArrayAdapter(this, R.layout.recovery_spinner, myList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRecoveryQuestions.adapter = adapter
        binding.spinnerRecoveryQuestions.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    recoveryQuestion = myList[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        binding.btnSaveRecoveryQuestions.setOnClickListener {
            // An empty answer is not saved: the user gets a toast and stays on the screen.
            if (binding.editTextRecoveryQuestions.text.length > 0) {
                editor = sharedPreferences.edit()
                editor.putString("Recovery Question", recoveryQuestion)
                editor.putString("Recovery Answer", binding.editTextRecoveryQuestions.text.toString())
                // apply updates the in-memory values at once, so the read just below already sees
                // the new question.
                editor.apply()
                Log.d("recovery", " ${sharedPreferences.getString("Recovery Question", "")}")

                setResult(RESULT_OK)
                finish()

            } else {
                Utils.showToast(
                    this@RecoveryQuestionActivity,
                    "Please add your answer!"
                )
            }
        }

        binding.ivMenu.setOnClickListener {
            // Example: the stored answer was "rex" at creation and nothing has been saved since,
            // so both reads match and the caller gets RESULT_CANCELED.
            if (sharedPreferences.getString("Recovery Answer", "") == previousAnswer) {
                Log.d(TAG, "onCreate: result cancel")
                setResult(RESULT_CANCELED)
                finish()
            } else {
                Log.d(TAG, "onCreate: result okay")
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Scans the adapter items by their string form and returns the first matching index, or 0 when
     * nothing matches; "What is your dream car?" gives 1.
     */
    private fun getPosition(spinner: Spinner, item: String): Int {
        var position = 0
        val adapter = spinner.adapter as ArrayAdapter<*>
        val n = adapter.count
        for (i in 0 until n) {
            if (adapter.getItem(i).toString().equals(item)) {
                position = i
                break
            }
        }
        return position
    }


    /**
     * Same mapping as the spinner's selection listener: the position indexes into myList.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        recoveryQuestion = myList[position]
    }


    /**
     * Sets the white title through HTML and applies the text style from Constants to the title and
     * the save button.
     */
    private fun changeStyle() {
        binding.tvRecoveryQuestion.text =
            Html.fromHtml("<font color=#ffffff>Recovery </font> <font color=#ffffff>Question</font>")

        val textStyle = Constants.getTextStyle()
        binding.tvRecoveryQuestion.setTypeface(null, textStyle);
        binding.btnSaveRecoveryQuestions.setTypeface(null, textStyle);
    }

    override fun onBackPressed() {
        // Same rule as the menu icon: an unchanged stored answer means RESULT_CANCELED, otherwise
        // RESULT_OK.
        if (sharedPreferences.getString("Recovery Answer", "") == previousAnswer) {
            Log.d(TAG, "onCreate: result cancel")
            setResult(RESULT_CANCELED)
            finish()
        } else {
            Log.d(TAG, "onCreate: result okay")
            setResult(RESULT_OK)
            finish()
        }
    }
}
