/*
 * Delivery destination address search built on the shared search fragment. It sets its own top
 * padding and adds one hook: each favourite delete event not yet handled makes the view model run
 * onShown again. The observer is registered before the base builds the view and is tied to
 * viewLifecycleOwner.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.DeliveryDestinationSearchViewModel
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
class SearchDeliveryDestinationAddressFragment : SearchAddressFragment<DeliveryDestinationSearchViewModel>(
    viewModelClass = DeliveryDestinationSearchViewModel::class.java
) {

    /**
     * Must be assigned before onCreateView, which reads it straight away; reading an unset
     * lateinit property throws.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * The lint suppression covers a function that returns a Modifier without being an extension on
     * Modifier.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier {
        return Modifier.padding(top = AppDimens.SpaceMediumAlt3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Notify the view model for every unhandled favourite delete event
        favouriteActionsViewModel.deleteState.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                // A null result means the event was already consumed elsewhere, so onShown is
                // skipped.
                viewModel.onShown()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
