/*
 * Specializes the shared address-search screen for a prebooking via. It pads the content from the
 * top and copies the via id from the navigation arguments into the view model. Each time the
 * favourites view model's delete state delivers an event not yet handled, it calls the view
 * model's onShown again.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import addresssearch.BaseAddressSearchFragment
import addresssearch.SearchPrebookingViaArgs
import app.addresssearch.SearchPrebookingViaViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import favourites.actions.FavouriteActionsViewModel
import app.ui.theme.AppDimens

class SearchPrebookingConfirmationViaAddressFragment :
    BaseAddressSearchFragment<SearchPrebookingViaViewModel>(SearchPrebookingViaViewModel::class.java) {

    /**
     * Nothing in this class assigns it, so it must be set before onCreateView runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = AppDimens.SpaceMediumAlt3)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again each time the view is recreated.
        favouriteActionsViewModel.deleteState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.onShown()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun loadViaId() {
        // navArgs() reads the fragment's arguments when .value is called. The id is stored before
        // updateScreenState runs, so the refresh already sees it.
        viewModel.pendingDescription = navArgs<SearchPrebookingViaArgs>().value.viaId
        viewModel.updateScreenState()
    }
}
