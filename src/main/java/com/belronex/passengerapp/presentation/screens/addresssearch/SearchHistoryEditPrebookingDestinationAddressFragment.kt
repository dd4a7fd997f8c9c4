/*
 * Destination search used when editing a prebooking from history, built on the shared search
 * fragment with a larger top padding than the delivery screens. Each favourite delete event not
 * yet handled makes the view model run onShown again. The observer is registered before the base
 * builds the view and is tied to viewLifecycleOwner.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.PrebookingDestinationSearchViewModel
import addresssearch.SearchAddressFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import favourites.actions.FavouriteActionsViewModel
import app.ui.theme.AppDimens

@AndroidEntryPoint
class SearchHistoryEditPrebookingDestinationAddressFragment : SearchAddressFragment<PrebookingDestinationSearchViewModel>(
    viewModelClass = PrebookingDestinationSearchViewModel::class.java
) {

    /**
     * Must be set before onCreateView, which reads it straight away; an unset lateinit property
     * throws when read.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * The lint suppression covers a Modifier-returning function that is not an extension on
     * Modifier.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier {
        return Modifier.padding(top = AppDimens.SpaceLargeAlt)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Notify the view model for every unhandled favourite delete event
        favouriteActionsViewModel.deleteState.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                // A null result means the event was already consumed, so onShown is skipped.
                viewModel.onShown()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
