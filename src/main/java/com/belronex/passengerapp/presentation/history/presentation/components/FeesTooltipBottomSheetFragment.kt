/*
 * A bottom-sheet tooltip about booking fees. Once its view is created, it starts
 * FeesTooltipInitializeCoroutine with the pricing from its navigation arguments and sends the
 * outcome to FeesTooltipErrorHandler.
 */
package com.belronex.passengerapp.presentation.history.presentation.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.belronex.core.domain.model.booking.DomainBookingPricing
import coroutines.DispatchersIO
import app.fees2.FeesTooltipFragmentBase
import app.fees2.FeesTooltipBottomSheetFragmentArgs
import app.fees2.FeesTooltipErrorHandler
import app.fees2.FeesTooltipInitializeCoroutine
import app.fees2.FeesTooltipViewModel
import launcher.CoroutineLauncher

class FeesTooltipBottomSheetFragment :
    FeesTooltipFragmentBase<FeesTooltipViewModel>(FeesTooltipViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navArgs reads the fragment's arguments lazily, so parsing happens when args is first
        // accessed on the next line and fails if the fragment has no arguments.
        val args by navArgs<FeesTooltipBottomSheetFragmentArgs>()
        val pricing: DomainBookingPricing = args.pricing
        // The work runs on the view model's scope with the IO dispatcher, and the completion
        // handler is attached to the job this call returns.
        CoroutineLauncher.launch(viewModel.viewModelScope, DispatchersIO.IO) {
            FeesTooltipInitializeCoroutine(viewModel, pricing)
        }.invokeOnCompletion(FeesTooltipErrorHandler(viewModel))
    }
}
