/*
 * Presents the coupon list as a dialog fragment that draws CouponListScreen in a ComposeView. The
 * theme comes from resolveTheme, and the dialog window resizes for the soft keyboard. Loading
 * starts in onViewCreated, each resume dispatches an offer event, and cancelling the dialog asks
 * the view model to dismiss.
 */
package com.belronex.passengerapp.presentation.screens.promocodes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import promocodes.CouponBaseDialogFragment
import app.promocodes.CouponListScreen
import app.promocodes.OfferCouponListViewModel

class OfferCouponListFragment :
    CouponBaseDialogFragment<OfferCouponListViewModel>(OfferCouponListViewModel::class.java) {

    override fun getTheme(): Int {
        return resolveTheme()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after the base handling when the dialog is cancelled, for example by back or an
        // outside touch.
        viewModel.requestDismiss2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The dialog is null when this fragment is not shown as a dialog, and then no input mode
        // is set. Otherwise, adjust-resize shrinks the window so the keyboard does not cover the
        // content.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return ComposeView(requireContext()).also {
            it.setContent {
                CouponListScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatchOfferEvent()
    }
}
