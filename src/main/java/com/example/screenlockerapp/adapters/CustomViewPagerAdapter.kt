/*
 * Builds the two lock-screen pages of a ViewPager from CustomPagerEnum. Page 0 holds a PIN pad and
 * a recovery-question form, and page 1 shows a clock, a shimmering label and an optional profile.
 * For each page, instantiateItem inflates the layout, adds it to the container, sets the saved
 * theme background and then wires the page. The PIN is accepted when it equals the current time
 * without its colon, in 12- or 24-hour form depending on the "24Hours" preference. A correct PIN
 * or recovery answer calls passwordCheckListener.finishActivity(). Each page starts a thread that
 * refreshes its clock every second until the activity is destroyed.
 */
package com.example.screenlockerapp.adapters

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView
import com.bumptech.glide.Glide
import com.example.screenlockerapp.R
import com.example.screenlockerapp.activities.SharedPreferencePassword
import com.example.screenlockerapp.interfaces.PasswordCheckListener
import com.example.screenlockerapp.utils.HomeLocker
import com.example.screenlockerapp.utils.Utils
import com.romainpiel.shimmer.Shimmer
import com.romainpiel.shimmer.ShimmerTextView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * activity is used for HomeLocker, for runOnUiThread and for checking whether it is destroyed, and
 * sharedPreferences supplies every setting the pages read.
 */
class CustomViewPagerAdapter(
    private val mContext: Context,
    private val sharedPreferences: SharedPreferences,
    private val activity: Activity,
    private val passwordCheckListener: PasswordCheckListener
) :
    PagerAdapter() {

    /**
     * Set again on each instantiateItem call before the theme is read.
     */
    private lateinit var sharedPreferencePassword: SharedPreferencePassword

    private val tag = this.javaClass.canonicalName

    private  var theme: Int = R.drawable.theme1

    /**
     * The view returned here is the page object itself, which is why isViewFromObject compares by
     * identity.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        checkTheme()
        val customPagerEnum = getCustomPagerEnum(position)
        val inf = LayoutInflater.from(mContext)
        val layout = customPagerEnum?.let {
            inf.inflate(it.layoutResId, collection, false)
        } as ViewGroup
        collection.addView(layout)
        sharedPreferencePassword= SharedPreferencePassword(mContext)
        val theme = sharedPreferencePassword.theme
        // Both branches set the same background; only the wiring differs, with position 0 getting
        // the PIN and recovery page.
        if (position == 0) {
            setTheme(layout, theme)
            setupUIOneLayout(layout)
        } else {
            setTheme(layout, theme)
            setupUI(layout)
        }
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        Log.e(tag, "getCount: ")
        // Two pages, one for each CustomPagerEnum entry, so the pager asks only for positions 0
        // and 1.
        return CustomPagerEnum.values().size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        Log.e(tag, "isViewFromObject: ")
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence {
        Log.e("TAG", "getPageTitle: $position")
        // Position 1 gives "View 2"; the title is a plain string taken from the enum.
        val customPagerEnum = CustomPagerEnum.values()[position]
        return customPagerEnum.titleResId
    }

    /**
     * Uses the 24-hour form only when "24Hours" is stored as true; a missing key or false uses the
     * 12-hour form. If Utils.currentTime gives "21:05", the PIN "2105" matches.
     */
    private fun checkCurrentTime(text: String): Boolean {
        return if (sharedPreferences.contains("24Hours")) {
            if (sharedPreferences.getBoolean("24Hours", false)) {
                text == Utils.currentTime.replace(":", "")
            } else {
                text == Utils.convertTo12Hrs().replace(":", "")
            }
        } else {
            text == Utils.convertTo12Hrs().replace(":", "")
        }
    }

    private fun getTime(text: String): Boolean {
        var check = false
        val date = Date()
        val sdf = SimpleDateFormat("HH:mm")
        val time = sdf.format(date)

        //If phone system is in 24Hour format
        if (DateFormat.is24HourFormat(mContext)) {
            Log.e(tag, "24 Hours: $time")
            check = text == time.replace(":", "")
        } else {
            //If phone system is not in 24Hour format
            try {
                val format = SimpleDateFormat("HH:mm")
                val date = format.parse(time)
                val time12 = SimpleDateFormat("hh:mm")
                val timeString12 = time12.format(date)
                Log.e(tag, "12 Hours: $timeString12")
                check = text == timeString12.replace(":", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return check
    }

    private fun setupUI(view: ViewGroup) {
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val tvUserName = view.findViewById<TextView>(R.id.tvUserName)
        val ivProfile: ImageView = view.findViewById(R.id.ivProfile)

        val shimmerTv = view.findViewById<ShimmerTextView>(R.id.shimmer_tv)
        val shimmer = Shimmer()
        // Each shimmer sweep over the label lasts 1500 ms.
        shimmer.duration = 1500
        shimmer.start(shimmerTv)

        object : Thread() {
            override fun run() {
                try {
                    // Ends once the activity is destroyed, so the thread does not outlive it.
                    while (!isInterrupted && !activity.isDestroyed) {
                        sleep(1000)
                        // Views may only be changed on the main thread, so each tick posts its
                        // update through runOnUiThread.
                        activity.runOnUiThread {
                            Log.d("CustomViewPagerAdapter", "Thread is running: ${Thread.currentThread().name}")
                            // The same preference choice as checkCurrentTime, so the shown clock
                            // is exactly the digits the PIN pad accepts.
                            if (sharedPreferences.contains("24Hours")) {
                                if (sharedPreferences.getBoolean("24Hours", false)) {
                                    tvTime.text = Utils.currentTime
                                    Log.d("custom adapter 1", tvTime.text.toString())
                                } else {
                                    tvTime.text = Utils.convertTo12Hrs()
                                    Log.d("custom adapter 2", tvTime.text.toString())
                                }
                            } else {
                                tvTime.text = Utils.convertTo12Hrs()
                            }
                        }
                    }
                } catch (e: InterruptedException) {

                }
            }
        }.start()
        // The profile is shown only when "Show Profile" is stored as true.
        if (sharedPreferences.contains("Show Profile") && sharedPreferences.getBoolean(
                "Show Profile",
                false
            )
        ) {
            if (sharedPreferences.contains("userName"))
                tvUserName.text = sharedPreferences.getString("userName", "")

            if (sharedPreferences.contains("profileImage")) {
                val imageUriString = sharedPreferences.getString("profileImage", "")
                try {
                    // The stored string is passed to Glide as given; the catch only covers
                    // exceptions thrown while the request is being set up.
                    Glide.with(mContext)
                        .load("$imageUriString")
                        .into(ivProfile)
                    Log.d("profileActivity ", " glide displayed image successfully")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setupUIOneLayout(layout: ViewGroup) {
        val homeKeyLocker = HomeLocker()
        // The home key is locked as soon as the PIN page is built; every path that leaves the page
        // or reaches recovery calls unlock.
        homeKeyLocker.lock(activity)

        val mPinLockView = layout.findViewById<PinLockView>(R.id.pinView)
        val mIndicatorDots = layout.findViewById<IndicatorDots>(R.id.pinDots)
        // The dots fill in as digits are entered on the pad.
        mPinLockView.attachIndicatorDots(mIndicatorDots)

        val tvEnterPass = layout.findViewById<TextView>(R.id.tvEnterPass)
        val btnForgetPassword = layout.findViewById<TextView>(R.id.tvForgetPassword)

        val btnBack = layout.findViewById<Button>(R.id.btnBack)
        val btnOpenLock = layout.findViewById<Button>(R.id.btnOpenLock)
        val tvQuestion = layout.findViewById<TextView>(R.id.tvQuestion)

        val tvTimeLayout1 = layout.findViewById<TextView>(R.id.tvTimeLayout1)
        val editTextAnswer = layout.findViewById<EditText>(R.id.editTextAnswer)
        val pinViewConstraintLayout = layout.findViewById<ConstraintLayout>(R.id.layoutPinView)
        val recoveryQuestionConstraintLayout =
            layout.findViewById<ConstraintLayout>(R.id.layoutRecoveryQuestion)

        tvQuestion.text = sharedPreferences.getString("Recovery Question", "")
        Log.d("custom" , " "+sharedPreferences.getString("Recovery Question", ""))

        // Shows "ENTER" in yellow and "PASSWORD" in white.
        tvEnterPass.text =
            Html.fromHtml("<font color=#FDC623>ENTER </font> <font color=#ffffff>PASSWORD</font>")

        mPinLockView.setPinLockListener(object : PinLockListener {
            // Called by the pin view once a full PIN has been entered; the PIN is checked against
            // the clock at that moment.
            override fun onComplete(pin: String) {
                Log.e(tag, "onComplete: $pin")
                if (checkCurrentTime(pin)) {
                    Log.d("pin lock", "checkCurrent ${checkCurrentTime(pin)}")
                    // The home key is released before the activity is asked to finish.
                    homeKeyLocker.unlock()
                    passwordCheckListener.finishActivity()
                } else {
                    // A wrong PIN clears the pad and the dots so the user can try again.
                    mPinLockView.resetPinLockView()
                }
            }

            override fun onEmpty() {}

            override fun onPinChange(pinLength: Int, intermediatePin: String) {}
        })

        editTextAnswer.setOnClickListener {
            editTextAnswer.requestFocus()
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Shows the soft keyboard for the answer field when it is tapped.
            imm.showSoftInput(editTextAnswer, InputMethodManager.SHOW_IMPLICIT)

        }

        btnForgetPassword.setOnClickListener {
            // Switches to the recovery form and releases the home key while the user answers.
            pinViewConstraintLayout.visibility = View.GONE
            recoveryQuestionConstraintLayout.visibility = View.VISIBLE
            homeKeyLocker.unlock()
        }
        btnBack.setOnClickListener {
            // Returns to the PIN pad and locks the home key again, undoing the forget-password
            // step.
            pinViewConstraintLayout.visibility = View.VISIBLE
            recoveryQuestionConstraintLayout.visibility = View.GONE
            homeKeyLocker.lock(activity)
        }
        btnOpenLock.setOnClickListener {
            Log.e(tag, "setupUIOneLayout: ")
            Log.e(
                tag,
                "setupUIOneLayout1111: "
            )
            // An exact, case-sensitive string match against the stored "Recovery Answer".
            if (editTextAnswer.text.toString() == sharedPreferences.getString(
                    "Recovery Answer",
                    ""
                ).toString()
            ) {
                passwordCheckListener.finishActivity()
            } else {
                // A wrong answer shows an error on the field and clears what was typed.
                editTextAnswer.error = "Wrong Password"
                editTextAnswer.setText("")
            }
        }
        ///Here is Current time
        object : Thread() {
            override fun run() {
                try {
                    // Ends once the activity is destroyed, so the thread does not outlive it.
                    while (!isInterrupted && !activity.isDestroyed) {
                        sleep(1000)
                        activity.runOnUiThread {
                            // Keeps the page 0 clock in step with the 24-hour setting that
                            // checkCurrentTime uses.
                            if (sharedPreferences.contains("24Hours")) {
                                if (sharedPreferences.getBoolean("24Hours", false)) {
                                    tvTimeLayout1.text = Utils.currentTime
                                } else {
                                    tvTimeLayout1.text = Utils.convertTo12Hrs()
                                }
                            } else {
                                tvTimeLayout1.text = Utils.convertTo12Hrs()
                            }
                        }
                    }
                } catch (e: InterruptedException) {

                }
            }
        }.start()
    }

    /**
     * Returns null for a position outside the enum instead of throwing.
     */
    private fun getCustomPagerEnum(position: Int): CustomPagerEnum? {
        return try {
            CustomPagerEnum.values()[position]
        } catch (e: ArrayIndexOutOfBoundsException) {
            null
        }

    }

    /**
     * The declaration order sets page positions: LockerOne is page 0 and becomes the PIN page in
     * instantiateItem.
     */
    enum class CustomPagerEnum(val titleResId: String, val layoutResId: Int) {
        LockerOne("View 1", R.layout.view1_locker),
        LockerTwo("View 2", R.layout.view2_locker);
    }

    /**
     * Same order as ThemeActivity's list: a saved 3 gives theme4. Any value outside 0..5 leaves
     * the layout's own background.
     */
    private fun setTheme(view: View, themePosition: Int) {
        val themeDrawables = arrayOf(
            R.drawable.theme1, R.drawable.theme2, R.drawable.theme3,
            R.drawable.theme4, R.drawable.theme5, R.drawable.theme6
        )

        if (themePosition in 0..5) {
            view.setBackgroundResource(themeDrawables[themePosition])
        }
    }

    private fun checkTheme() {

    }
}
