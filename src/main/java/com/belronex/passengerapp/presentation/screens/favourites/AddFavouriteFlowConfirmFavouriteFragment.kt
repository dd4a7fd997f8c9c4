/*
 * Confirm step of the add-favourite flow, which passes the favourite type and address from its
 * navigation arguments into the view model once the base class has built the view.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.favourites.flow.AddFavouriteFlowConfirmArgs
import app.favourites.flow.AddFavouriteViewModelFactory
import favourites.BaseAddFavouriteFlowConfirmFragment

class AddFavouriteFlowConfirmFavouriteFragment :
    BaseAddFavouriteFlowConfirmFragment<AddFavouriteViewModelFactory>(AddFavouriteViewModelFactory::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val args: AddFavouriteFlowConfirmArgs by navArgs()
        // Runs on every view creation, such as a return from the back stack, so the view model is
        // refilled from the same arguments each time.
        viewModel().populate(
            args.favouriteType,
            args.favouriteAddress
        )

        return view
    }
}
