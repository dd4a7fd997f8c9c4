/*
 * Shows the settings screen by inflating activity_settings through data binding, wiring the layout
 * to SettingsViewModel, and then starting the screen load.
 */
package com.belronex.passengerapp.presentation.screens.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.AbstractViewRootBinding
import fi.taksitampere.mobile.R
import app.hilt.settings.HiltSettingsActivity
import settings.SettingsViewModel

class SettingsActivity : HiltSettingsActivity<SettingsViewModel>() {
    lateinit var binding: AbstractViewRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_settings, null, false
        )
        // With the activity as lifecycle owner, bound observable data updates only while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        // Called after setContentView, so the bound layout is already observing when the loaded
        // data arrives.
        viewModel.loadScreen()
    }
}
