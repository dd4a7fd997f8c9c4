/*
 * Extends CancellationReasonListBase with one step: when the fragment is created, the bookingId
 * navigation argument is copied into the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellationreasons.CancellationReasonListBase
import cancellationreasons.WaitingConfirmationCancellationReasonListArgs
import cancellationreasons.WaitingConfirmationCancellationReasonListViewModel

class WaitingConfirmationCancellationReasonListBottomSheetFragment : CancellationReasonListBase<WaitingConfirmationCancellationReasonListViewModel>(
    WaitingConfirmationCancellationReasonListViewModel::class.java
) {
    private val args: WaitingConfirmationCancellationReasonListArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.run {
            // Assigned after super.onCreate and again on each recreation of the fragment, so the
            // view model holds the booking from the current arguments.
            viewModel.bookingId = bookingId
        }
    }
}
