package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.ActivityTipsBinding
import fi.taksitampere.mobile.R
import tips.TipsActivityBase
import tips.TipsViewModel

/**
 * The tips screen (side menu -> Tips): a nav host for the tips flow, whose graph the flow's start sets (the
 * default tip menu, then the custom tip menu).
 */
class TipsActivity : TipsActivityBase<TipsViewModel>() {
    lateinit var binding: ActivityTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tips)
        binding.lifecycleOwner = this
        // Starts the flow once its nav host is attached (the view model runs the start only once).
        viewModel.initialize()
    }
}
