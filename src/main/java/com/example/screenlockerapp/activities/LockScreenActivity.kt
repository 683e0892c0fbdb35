package com.example.screenlockerapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.screenlockerapp.adapters.CustomViewPagerAdapter
import com.example.screenlockerapp.databinding.ActivityLockBinding
import com.example.screenlockerapp.interfaces.PasswordCheckListener
import com.example.screenlockerapp.utils.Constants

/**
 * The lock screen that MyService opens when the screen turns off: page 1 asks for the time PIN,
 * page 2 shows the clock and the profile. It shows over the keyguard (see the manifest).
 */
class LockScreenActivity : AppCompatActivity(), PasswordCheckListener {
    private lateinit var binding: ActivityLockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager1122.adapter = CustomViewPagerAdapter(
            this, getSharedPreferences("Screen Locker", MODE_PRIVATE), this, this
        )
    }

    /**
     * The flag is true only while the lock screen is started, so after Home, or after the system
     * destroys it, the next SCREEN_OFF shows it again.
     */
    override fun onStart() {
        super.onStart()
        Constants.isLockScreenVisible = true
    }

    override fun onStop() {
        super.onStop()
        Constants.isLockScreenVisible = false
    }

    /**
     * Back does not leave the lock screen; only the PIN or the recovery answer does.
     */
    override fun onBackPressed() {
    }

    override fun finishActivity() {
        Constants.isLockScreenVisible = false
        finish()
    }
}
