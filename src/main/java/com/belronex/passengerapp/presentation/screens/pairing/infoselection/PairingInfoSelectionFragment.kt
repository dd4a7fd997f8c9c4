/*
 * Shows the pairing driver-search screen with Compose, preparing the view model before the
 * composable reads it and notifying it on each resume.
 */
package com.belronex.passengerapp.presentation.screens.pairing.infoselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.pairing.PairingInfoSelectionBase
import app.pairing.PairingInfoSelectionViewModel
import app.pairing.SearchDriverScreen

class PairingInfoSelectionFragment : PairingInfoSelectionBase<PairingInfoSelectionViewModel>(PairingInfoSelectionViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        with(viewModel) {
            updateVisibility(3)
            loadingState.postValue(false)
        }
        // The view returned by super is discarded; this ComposeView, rendering SearchDriverScreen,
        // becomes the fragment's view.
        return ComposeView(requireContext()).apply {
            setContent {
                SearchDriverScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from background, not only the first display.
        viewModel.onShown()
    }
}
