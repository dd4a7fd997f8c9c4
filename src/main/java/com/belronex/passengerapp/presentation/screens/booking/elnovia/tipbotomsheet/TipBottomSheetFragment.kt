/*
 * Shows the tip bottom sheet as a plain ComposeView, with no layout to inflate. onCreateView asks
 * the view model to load the tip before building the content. onResume records a page view, and
 * cancelling the sheet asks the view model to dismiss.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.hilt.tip.HiltTipBottomSheetFragment
import app.hilt.tip.TipBookingViewModel
import app.hilt.tip.TipBottomSheetScreen

class TipBottomSheetFragment :
    HiltTipBottomSheetFragment<TipBookingViewModel>(TipBookingViewModel::class.java) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only when the dialog is cancelled, by back press or outside tap, not on every
        // dismissal.
        viewModel.requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewModel.loadTip()
        return ComposeView(requireContext()).apply {
            setContent {
                TipBottomSheetScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackPageView()
    }
}
