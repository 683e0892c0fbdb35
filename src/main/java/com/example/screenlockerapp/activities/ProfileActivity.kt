/*
 * Edits the user's name, picture and show-profile switch. onCreate loads the current values, and
 * they are written only when Save is tapped, which then closes the screen. A picked image is shown
 * at once through Glide but is held in imageUri until it is saved, so leaving by the back icon
 * drops it.
 */
package com.example.screenlockerapp.activities

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.screenlockerapp.databinding.ActivityProfileBinding
import com.example.screenlockerapp.utils.Constants

/**
 * The user's name and picture, and whether the lock screen shows them. They are kept in the
 * "Screen Locker" prefs as "userName", "profileImage" (a URI string) and "Show Profile".
 */
class ProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Starts as the saved URI from onCreate and is replaced by each picked image. It is null when
     * no image has been saved or picked.
     */
    private var imageUri: String? = null

    /**
     * Registered as a field initializer, before the activity starts. A cancelled pick returns null
     * and leaves the current image as it is.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            imageUri = uri.toString()
            Glide.with(this).load(imageUri).into(binding.profileImage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("Screen Locker", MODE_PRIVATE)
        binding.tvProfile.setTypeface(null, Constants.textStyle)

        binding.editTextUserName.setText(sharedPreferences.getString("userName", ""))
        binding.switchShowProfile.isChecked = sharedPreferences.getBoolean("Show Profile", false)
        imageUri = sharedPreferences.getString("profileImage", null)
        if (imageUri != null) {
            Glide.with(this).load(imageUri).into(binding.profileImage)
        }

        binding.profileImage.setOnClickListener { pickImage.launch("image/*") }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnSaveInfo.setOnClickListener {
            val editor = sharedPreferences.edit()
                .putString("userName", binding.editTextUserName.text.toString())
                .putBoolean("Show Profile", binding.switchShowProfile.isChecked)
            // If no image was ever saved or picked, profileImage is left untouched rather than
            // written.
            imageUri?.let { editor.putString("profileImage", it) }
            editor.apply()
            finish()
        }
    }
}
