/*
 * Address step of the add-favourite flow: it copies the favourite type from the navigation
 * arguments into the view model, and createViewModel returns an instance kept in the activity's
 * ViewModelStore.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.favourite.BaseFavouriteViewModel
import app.favourites.flow.AddFavouriteAddressViewModelFactory
import app.favourites.flow.AddFavouriteConfirmViewModelFactory
import app.favourites.flow.AddFavouriteFlowAddressArgs
import favourites.BaseAddFavouriteFlowAddressFragment

class AddFavouriteFlowAddFavouriteAddressFragment :
    BaseAddFavouriteFlowAddressFragment<AddFavouriteAddressViewModelFactory>(
        AddFavouriteAddressViewModelFactory::class.java
    ) {

    // Scoped to the activity so the whole add-favourite flow shares it.
    private val viewModelLazy: Lazy<AddFavouriteConfirmViewModelFactory>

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
        val args: AddFavouriteFlowAddressArgs by navArgs()
        viewModel().setFavouriteType(args.favouriteType)
    }

    override fun createViewModel(): BaseFavouriteViewModel = viewModelLazy.value
}
