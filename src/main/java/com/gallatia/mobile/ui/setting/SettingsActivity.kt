/*
 * Hosts the settings screen: onCreate inflates the view binding, puts a fresh SettingsFragment
 * into the settings container, and installs the toolbar as the action bar with an up arrow.
 * Pressing up goes through the back handling, so it leaves the screen like the back button.
 */
package com.gallatia.mobile.ui.setting

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.databinding.ActivitySettingsBinding
import com.gallatia.mobile.ui.setting.fragment.SettingsFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    lateinit var binding: ActivitySettingsBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // True reports the up press as handled.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every creation, so after a recreate the restored fragment is swapped for a new
        // one.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }
}
