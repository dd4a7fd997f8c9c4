package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.SetCustomTipScreen
import settip.SetCustomTipMenuViewModel
import tips.SetCustomTipMenuBase

/**
 * The custom tip menu (from the default tip menu's "other" entry): the tip's type (amount or percentage) and its
 * value typed in; saving keeps it as the default tip on the backend and goes back to the default tip menu.
 */
class SetCustomTipMenuFragment :
    SetCustomTipMenuBase<SetCustomTipMenuViewModel>(SetCustomTipMenuViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.loadTip()
        return ComposeView(requireContext()).apply {
            setContent { SetCustomTipScreen(viewModel = viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackPageView()
    }
}
