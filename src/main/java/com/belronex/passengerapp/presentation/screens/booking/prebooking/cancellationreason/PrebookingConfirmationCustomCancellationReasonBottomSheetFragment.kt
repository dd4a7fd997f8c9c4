/*
 * A bottom sheet where a custom cancellation reason is entered for a prebooking. It reuses the
 * shared custom-reason sheet and hands the booking id from its navigation arguments to the view
 * model in onCreate.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellation.BaseCustomCancellationReasonBottomSheetFragment
import app.booking.cancellationreason.CustomCancellationReasonSheetArgs
import cancellation.PrebookingCustomCancellationReasonViewModel

class PrebookingConfirmationCustomCancellationReasonBottomSheetFragment :
    BaseCustomCancellationReasonBottomSheetFragment<PrebookingCustomCancellationReasonViewModel>(
        PrebookingCustomCancellationReasonViewModel::class.java
    ) {
    private val navArgs: CustomCancellationReasonSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // navArgs reads the fragment's arguments lazily, on this first access.
        viewModel.bookingId = navArgs.bookingId
    }
}
