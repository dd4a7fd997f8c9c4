/*
 * Loads offers for the fleet id from the navigation arguments whenever the base list fragment asks
 * for its vehicle list.
 */
package com.belronex.passengerapp.presentation.screens.booking.vehiclelist

import androidx.navigation.fragment.navArgs
import offers.BaseOfferListFragment
import offers.OfferVehicleListFragmentArgs
import offers.OffersViewModel

class OfferVehicleListFragment : BaseOfferListFragment<OffersViewModel>(OffersViewModel::class.java) {
    override fun fetchVehicleList() {
        val args: OfferVehicleListFragmentArgs by navArgs()
        viewModel.loadOffers(args.fleetId)
    }
}
