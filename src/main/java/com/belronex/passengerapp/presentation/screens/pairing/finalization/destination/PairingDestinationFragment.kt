/*
 * Reuses the base destination screen in the pairing flow, adds extra top padding, and re-runs the
 * screen view model's onShown each time the injected favourites view model emits a delete event
 * that has content.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization.destination

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import destinations.BaseDestinationFragment
import destinations.DestinationViewModel
import favourites.actions.FavouriteActionsViewModel
import javax.inject.Inject
import app.ui.theme.AppDimens

class PairingDestinationFragment : BaseDestinationFragment<DestinationViewModel>(DestinationViewModel::class.java) {
    /**
     * This must be injected before onCreateView runs, because the observer is registered there.
     */
    @Inject
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * The modifier-factory lint rule is suppressed because this override must keep the base
     * signature instead of extending Modifier.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun modifier(): Modifier {
        return Modifier.padding(top = AppDimens.SpaceMediumAlt3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        with(favouriteActionsViewModel) {
            // The observer is attached before the base view is built, so a delete event emitted
            // once the view exists reaches onShown.
            deleteState.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.run {
                    viewModel.onShown()
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
