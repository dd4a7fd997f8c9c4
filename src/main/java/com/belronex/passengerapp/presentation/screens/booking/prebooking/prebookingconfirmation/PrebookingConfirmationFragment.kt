/*
 * Shows the prebooking confirmation as Compose content in a fragment with no bottom navigation.
 * onCreateView builds a ComposeView whose close callback goes to sharedViewModel.onClose. Once the
 * view exists the view model is told through onViewCreated.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import confirmation.BaseViewModelFragment
import app.actions.PrebookingConfirmationScreen
import app.actions.PrebookingConfirmationViewModel

class PrebookingConfirmationFragment :
    BaseViewModelFragment<PrebookingConfirmationViewModel>(PrebookingConfirmationViewModel::class.java) {

    override fun showsBottomNavigation() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose content is built from the fragment's context each time a view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                PrebookingConfirmationScreen(viewModel) { sharedViewModel.onClose() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewCreated()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including a return from another screen, not only on first
        // display.
        viewModel.onAddressClicked()
    }
}
