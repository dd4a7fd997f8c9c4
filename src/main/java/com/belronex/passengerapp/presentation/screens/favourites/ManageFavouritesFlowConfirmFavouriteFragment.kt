/*
 * Confirm step of the manage-favourites flow, which passes the favourite type and address from its
 * navigation arguments into the view model once the base class has built the view.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import favourites.BaseManageFavouritesFlowConfirmFragment
import app.favourites.flow.ManageFavouritesConfirmArgs
import app.favourites.flow.ManageFavouritesViewModelFactory

class ManageFavouritesFlowConfirmFavouriteFragment :
    BaseManageFavouritesFlowConfirmFragment<ManageFavouritesViewModelFactory>(ManageFavouritesViewModelFactory::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val args: ManageFavouritesConfirmArgs by navArgs()
        // Runs on every view creation, such as a return from the back stack, so the view model is
        // refilled from the same arguments each time.
        viewModel().populate(
            args.favouriteType,
            args.favouriteAddress
        )

        return view
    }
}
