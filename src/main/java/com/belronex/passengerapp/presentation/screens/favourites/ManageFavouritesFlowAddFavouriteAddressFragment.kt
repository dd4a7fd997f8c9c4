/*
 * Address step of the manage-favourites flow: it copies the favourite type from the navigation
 * arguments into the view model, and createViewModel returns an instance kept in the activity's
 * ViewModelStore.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.favourite.BaseFavouriteViewModel
import favourites.BaseManageFavouritesFlowAddressFragment
import app.favourites.flow.ManageFavouritesAddressArgs
import app.favourites.flow.ManageFavouritesAddressViewModelFactory
import app.favourites.flow.ManageFavouritesConfirmViewModelFactory

class ManageFavouritesFlowAddFavouriteAddressFragment :
    BaseManageFavouritesFlowAddressFragment<ManageFavouritesAddressViewModelFactory>(
        ManageFavouritesAddressViewModelFactory::class.java
    ) {

    // Scoped to the activity so the whole manage-favourites flow shares it.
    private val viewModelLazy: Lazy<ManageFavouritesConfirmViewModelFactory>

    /**
     * activityViewModels only builds a Lazy here, and the factory lambda and requireActivity run
     * on the first read of value, so nothing touches the activity before the fragment is attached.
     */
    init {
        viewModelLazy =
            this.activityViewModels(
                factoryProducer = { this.requireActivity().defaultViewModelProviderFactory },
            )
    }

    override fun readArguments() {
        val args: ManageFavouritesAddressArgs by navArgs()
        viewModel().setFavouriteType(args.favouriteType)
    }

    override fun createViewModel(): BaseFavouriteViewModel = viewModelLazy.value
}
