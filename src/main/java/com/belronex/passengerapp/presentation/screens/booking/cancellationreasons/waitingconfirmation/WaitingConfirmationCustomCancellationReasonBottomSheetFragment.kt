/*
 * Extends CustomCancellationReasonBase with a single step: on creation, the bookingId from the
 * fragment's navigation arguments is handed to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellationreasons.CustomCancellationReasonBase
import cancellationreasons.WaitingConfirmationCustomCancellationReasonArgs
import cancellationreasons.WaitingConfirmationCustomCancellationReasonViewModel

class WaitingConfirmationCustomCancellationReasonBottomSheetFragment :
    CustomCancellationReasonBase<WaitingConfirmationCustomCancellationReasonViewModel>(WaitingConfirmationCustomCancellationReasonViewModel::class.java) {

    private val args: WaitingConfirmationCustomCancellationReasonArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.run {
            // navArgs builds the arguments lazily at this first access, and every creation of the
            // fragment copies bookingId again.
            viewModel.bookingId = bookingId
        }
    }
}
