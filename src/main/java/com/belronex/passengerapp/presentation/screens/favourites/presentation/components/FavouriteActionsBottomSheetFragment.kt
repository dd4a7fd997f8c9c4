/*
 * Bottom sheet of actions for one favourite: it reads the favourite from its navigation arguments
 * and passes it to a view model kept in the activity's store.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.components

import actions.BaseFavouriteActionsFragment
import favourites.actions.FavouriteActionsBottomSheetFragmentArgs
import favourites.actions.FavouriteActionsViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs

class FavouriteActionsBottomSheetFragment : BaseFavouriteActionsFragment<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

	// The view model is shared with the hosting activity
	override fun getViewModelStoreOwner(): ViewModelStore = requireActivity().viewModelStore

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		val args: FavouriteActionsBottomSheetFragmentArgs by navArgs()
		// Set before super.onViewCreated so the favourite is already on the view model when the
		// base class sets up the view.
		viewModel.setFavourite(args.favourite)
		super.onViewCreated(view, savedInstanceState)
	}
}
