package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.TipsScreen
import settip.SetDefaultTipMenuViewModel
import tips.SetDefaultTipMenuBase

/**
 * The default tip menu (the tips graph's start): the tip choices with the passenger's default tip selected, an
 * "other" entry leading to the custom tip menu, and Save, which keeps the chosen tip as the default on the backend.
 */
class SetDefaultTipMenuFragment :
    SetDefaultTipMenuBase<SetDefaultTipMenuViewModel>(SetDefaultTipMenuViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { TipsScreen(viewModel = viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again each time the menu shows, so a custom tip saved meanwhile is the one selected.
        viewModel.onRefresh()
    }
}
