/*
 * Supplies a view model for the add-favourite address step by subclassing AddFavouriteViewModel
 * with this flow's own dismiss and go-to-confirm references.
 */
package app.favourites.flow

import android.app.Application
import address.autocomplete.AddressAutoCompleteSearch
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import lg.AnalyticsTracker
import ij.AuthRepository
import app.bindings.DismissAction
import app.bindings.GoToConfirmFavouriteRef
import app.hilt.favourite.AddFavouriteViewModel

/**
 * Adds no members; every constructor argument reaches the superclass unchanged and in order, so
 * only the DismissAction and GoToConfirmFavouriteRef types set this flow's navigation.
 */
class AddFavouriteAddressViewModelFactory(
    application: Application,
    authRepository: AuthRepository,
    addressRepository: AddressAutoCompleteSearch,
    addressSearchProvider: FetchAddressSuggestionsDetailsUseCase,
    dismissFavouritesFlowRef: DismissAction,
    analyticsTracker: AnalyticsTracker,
    goToConfirmFavouriteRef: GoToConfirmFavouriteRef
) : AddFavouriteViewModel(
    application, authRepository, addressRepository, addressSearchProvider,
    dismissFavouritesFlowRef, analyticsTracker, goToConfirmFavouriteRef
)
