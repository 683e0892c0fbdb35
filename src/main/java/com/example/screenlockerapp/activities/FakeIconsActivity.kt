/*
 * Switches which of eight activity-aliases serves as the app's launcher entry. onCreate wires the
 * eight image views, in order, to the alias at the same index, and a tap passes that alias to
 * changeIcon. changeIcon walks every alias plus Default, enabling only the chosen one and
 * disabling the rest. DONT_KILL_APP keeps the process running while the component states change.
 */
package com.example.screenlockerapp.activities

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.screenlockerapp.Default
import com.example.screenlockerapp.Eight
import com.example.screenlockerapp.Five
import com.example.screenlockerapp.Four
import com.example.screenlockerapp.One
import com.example.screenlockerapp.Seven
import com.example.screenlockerapp.Six
import com.example.screenlockerapp.Three
import com.example.screenlockerapp.Two
import com.example.screenlockerapp.databinding.ActivityFakeIconsBinding
import com.example.screenlockerapp.utils.Constants

/**
 * Lets the user pick one of eight launcher icons: the chosen activity-alias is enabled, and every
 * other alias, Default among them, is disabled.
 */
class FakeIconsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFakeIconsBinding
    /**
     * The order must match the ivFake1 to ivFake8 list in onCreate, so the view at index 2
     * (ivFake3) selects Three.
     */
    private val aliases = listOf(
        One::class.java, Two::class.java, Three::class.java, Four::class.java,
        Five::class.java, Six::class.java, Seven::class.java, Eight::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeIconsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvFakeIcons.setTypeface(null, Constants.textStyle)
        binding.ivMenu.setOnClickListener { onBackPressed() }
        listOf(
            binding.ivFake1, binding.ivFake2, binding.ivFake3, binding.ivFake4,
            binding.ivFake5, binding.ivFake6, binding.ivFake7, binding.ivFake8
        ).forEachIndexed { index, icon ->
            icon.setOnClickListener { changeIcon(aliases[index]) }
        }
    }

    private fun changeIcon(chosen: Class<*>) {
        // Default is added here but is not in aliases, so it is never the chosen one and always
        // ends disabled. For example, choosing Three enables Three and disables the other seven
        // aliases and Default.
        for (alias in aliases + Default::class.java) {
            val state = if (alias == chosen) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            packageManager.setComponentEnabledSetting(
                ComponentName(this, alias), state, PackageManager.DONT_KILL_APP
            )
        }
    }
}
