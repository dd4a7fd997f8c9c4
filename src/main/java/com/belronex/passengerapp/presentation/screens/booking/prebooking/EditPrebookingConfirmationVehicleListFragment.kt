/*
 * Vehicle-list screen. When the base calls initViews, it reads the fleet id from the navigation
 * arguments and asks the view model to load offers for that fleet.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import androidx.navigation.fragment.navArgs
import app.booking.prebooking.PrebookingVehicleListFragmentBase
import app.booking.prebooking.EditPrebookingFleetArgs
import app.booking.prebooking.PreBookingRouter

class EditPrebookingConfirmationVehicleListFragment :
    PrebookingVehicleListFragmentBase<PreBookingRouter>(PreBookingRouter::class.java) {

    override fun initViews() {
        // navArgs is lazy, so the arguments are parsed on first read, which happens on the next
        // line.
        val args: EditPrebookingFleetArgs by navArgs()
        viewModel.loadOffers(args.fleetId)
    }

}
