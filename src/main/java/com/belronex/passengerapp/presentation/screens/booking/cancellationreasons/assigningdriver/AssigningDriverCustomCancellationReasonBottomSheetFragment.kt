/*
 * Reuses the shared assigning-driver custom cancellation-reason screen. It passes the booking id
 * from the navigation arguments to the view model in onCreate, before any view is built.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import assigningdriver.AssigningDriverCustomCancellationReasonFragmentArgs
import assigningdriver.AssigningDriverCustomCancellationReasonViewModel
import assigningdriver.BaseAssigningDriverCustomCancellationReasonFragment

class AssigningDriverCustomCancellationReasonBottomSheetFragment :
    BaseAssigningDriverCustomCancellationReasonFragment<AssigningDriverCustomCancellationReasonViewModel>(
        AssigningDriverCustomCancellationReasonViewModel::class.java
    ) {

    /**
     * Reads the fragment's arguments lazily on first access, and that access throws if the
     * arguments bundle is missing.
     */
    private val navArgs by navArgs<AssigningDriverCustomCancellationReasonFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate each time the fragment is created, so a recreated
        // fragment copies the booking id onto the view model again.
        viewModel.bookingId = navArgs.bookingId
    }
}
