/*
 * Lets the user pick one of six lock-screen backgrounds from a two-column grid and saves the
 * chosen position through SharedPreferencePassword. On start it builds the list of theme
 * drawables, reads the saved index and marks that entry selected, then hands the list to
 * ThemesAdapter. A tap comes back through onThemeClick, which saves the new position.
 * CustomViewPagerAdapter reads the same theme value to choose its page backgrounds.
 */
package com.example.screenlockerapp.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.example.screenlockerapp.R
import com.example.screenlockerapp.adapters.ThemesAdapter
import com.example.screenlockerapp.databinding.ActivityThemeBinding
import com.example.screenlockerapp.interfaces.ThemeClickListener
import com.example.screenlockerapp.modelClass.ThemesDataModel
import com.example.screenlockerapp.utils.Constants

class ThemeActivity : AppCompatActivity(), ThemeClickListener {
    private lateinit var binding: ActivityThemeBinding
    /**
     * The list order is the saved index: position 0 is theme1 and position 5 is theme6, matching
     * the array in CustomViewPagerAdapter.setTheme.
     */
    val themeList = ArrayList<ThemesDataModel>()
    private lateinit var sharedPreferencePassword: SharedPreferencePassword
    private var sharedPreferences : SharedPreferences? = null
    private var editor : SharedPreferences.Editor ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        themeList.add(ThemesDataModel(R.drawable.theme1, false))
        themeList.add(ThemesDataModel(R.drawable.theme2, false))
        themeList.add(ThemesDataModel(R.drawable.theme3, false))
        themeList.add(ThemesDataModel(R.drawable.theme4, false))
        themeList.add(ThemesDataModel(R.drawable.theme5, false))
        themeList.add(ThemesDataModel(R.drawable.theme6, false))

        // Initialize SharedPreferencePassword
        sharedPreferencePassword = SharedPreferencePassword(this)

        // Check the value before setting it as selected
        val theme = sharedPreferencePassword.theme
        // A saved index of 2 marks theme3 as selected; a value of 6 or more marks nothing and is
        // only logged.
        if (theme < themeList.size) {
            themeList[theme].isSelected = true
        } else {
            Log.e("ThemeActivity", "Invalid theme index: $theme")
        }

        changeStyle()
        binding.ivMenu.setOnClickListener {
            onBackPressed()
        }

        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = gridLayoutManager

        // The activity passes itself as the ThemeClickListener, so taps in the grid arrive at
        // onThemeClick.
        val themesAdapter = ThemesAdapter(themeList, this)
        binding.recyclerView.adapter = themesAdapter
    }

    private fun changeStyle() {
        // Passing a null family keeps the default typeface and applies only the style from
        // Constants.textStyle.
        binding.tvThemes.setTypeface(null, Constants.textStyle)
    }

    override fun onThemeClick(position: Int) {
        // Only saves the index and logs it; the isSelected flags in themeList are left as they
        // are.
        sharedPreferencePassword.theme = position
        Log.d("theme", "selected ${sharedPreferencePassword.theme}")
    }
}
