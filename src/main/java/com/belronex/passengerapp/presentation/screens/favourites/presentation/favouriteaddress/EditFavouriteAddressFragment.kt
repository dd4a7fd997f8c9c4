/*
 * Edit screen for a favourite address: it passes the favourite type from its navigation arguments
 * to its own view model and returns an activity-scoped view model as the flow view model.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.hilt.favourite.EditFavouriteAddressFragmentArgs
import app.hilt.favourite.EditFavouriteViewModel
import app.hilt.favourite.HiltEditFavouriteAddressFragment
import app.favourite.BaseFavouriteViewModel
import app.favourites.flow.ManageFavouritesConfirmViewModelFactory

class EditFavouriteAddressFragment : HiltEditFavouriteAddressFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    override fun loadContent() {
        // Retrieve favouriteType from navArgs and send it to the viewModel
        val args: EditFavouriteAddressFragmentArgs by navArgs()
        viewModel.setFavouriteType(args.favouriteType)
    }

    /**
     * Resolved lazily from the hosting activity's store, so fragments of that activity share one
     * instance; reading it before the fragment is attached throws.
     */
    val viewModelDelegate: Lazy<ManageFavouritesConfirmViewModelFactory> = activityViewModels()

    override fun getFlowViewModel(): BaseFavouriteViewModel = viewModelDelegate.value
}
