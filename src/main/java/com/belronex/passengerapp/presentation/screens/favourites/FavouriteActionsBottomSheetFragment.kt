/*
 * Bottom sheet of actions for one favourite: the favourite comes from the navigation arguments,
 * and the view model lives in the activity's ViewModelStore, so it lasts as long as the activity.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import favourites.actions.FavouriteActionsViewModel
import favourites.BaseFavouriteActionsSheetFragment
import app.favourites.flow.FavouriteActionsSheetArgs

class FavouriteActionsBottomSheetFragment :
    BaseFavouriteActionsSheetFragment<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

    override fun storeProvider(): ViewModelStore = this.requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: FavouriteActionsSheetArgs by navArgs()
        // Set before calling super so the base onViewCreated already sees it.
        viewModel().selectedFavourite = args.favourite
        super.onViewCreated(view, savedInstanceState)
    }
}
