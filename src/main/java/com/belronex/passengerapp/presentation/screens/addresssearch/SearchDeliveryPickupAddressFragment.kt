/*
 * Delivery pickup address search built on the shared pickup fragment. It sets its own top padding
 * and adds one hook: each favourite delete event not yet handled makes the view model run onShown
 * again. The observer is registered before the base builds the view and is scoped to
 * viewLifecycleOwner.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.DeliveryPickupSearchViewModel
import addresssearch.SearchPickupFragment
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
class SearchDeliveryPickupAddressFragment : SearchPickupFragment<DeliveryPickupSearchViewModel>(
    viewModelClass = DeliveryPickupSearchViewModel::class.java
) {

    /**
     * Must be set before onCreateView, which reads it immediately; an unset lateinit property
     * throws when read.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * The lint suppression covers a Modifier-returning function that is not an extension on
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
                // A null result means another observer already consumed the event, so onShown is
                // skipped.
                viewModel.onShown()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
