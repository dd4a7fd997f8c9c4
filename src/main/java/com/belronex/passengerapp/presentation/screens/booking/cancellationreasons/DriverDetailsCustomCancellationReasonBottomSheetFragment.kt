/*
 * Reuses the shared custom cancellation-reason screen for the driver-details flow. It passes the
 * booking id from the navigation arguments to the view model in onCreate, before any view is
 * built.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cancellation.BaseCustomCancellationReasonFragment
import app.presentation.cancellation.DriverDetailsCustomCancellationReasonFragmentArgs
import cancellation.DriverDetailsCustomCancellationReasonViewModel

class DriverDetailsCustomCancellationReasonBottomSheetFragment :
    BaseCustomCancellationReasonFragment<DriverDetailsCustomCancellationReasonViewModel>(
        DriverDetailsCustomCancellationReasonViewModel::class.java
    ) {

    /**
     * Reads the fragment's arguments lazily on first access, and that access throws if the
     * arguments bundle is missing.
     */
    private val navArgs by navArgs<DriverDetailsCustomCancellationReasonFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate each time the fragment is created, so a recreated
        // fragment sets the booking id on the view model again.
        viewModel.bookingId = navArgs.bookingId
    }
}
