/*
 * Reuses the shared cancellation-reason list screen for the driver-details flow. Its one addition
 * is to hand the booking id from the navigation arguments to the view model when the fragment is
 * created.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellation.BaseCancellationReasonListFragment
import app.presentation.cancellation.DriverDetailsCancellationReasonListFragmentArgs
import cancellation.DriverDetailsCancellationReasonListViewModel

class DriverDetailsCancellationReasonListBottomSheetFragment :
    BaseCancellationReasonListFragment<DriverDetailsCancellationReasonListViewModel>(
        DriverDetailsCancellationReasonListViewModel::class.java
    ) {

    /**
     * Reads the fragment's arguments lazily on first access, and that access throws if the
     * arguments bundle is missing.
     */
    private val navArgs by navArgs<DriverDetailsCancellationReasonListFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate on every creation, including recreation, so the view
        // model gets the booking id again each time.
        viewModel.bookingId = navArgs.bookingId
    }
}
