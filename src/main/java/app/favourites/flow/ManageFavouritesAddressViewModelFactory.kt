/*
 * Supplies the address-step view model for the manage-favourites flow by subclassing
 * AddFavouriteViewModel with DismissFavouriteRef1 and GoToConfirmFavouriteRef2 as its navigation
 * references.
 */
package app.favourites.flow

import android.app.Application
import address.autocomplete.AddressAutoCompleteSearch
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import lg.AnalyticsTracker
import ij.AuthRepository
import app.bindings.DismissFavouriteRef1
import app.bindings.GoToConfirmFavouriteRef2
import app.hilt.favourite.AddFavouriteViewModel

/**
 * Adds no members and passes its arguments to the superclass unchanged, so only the reference
 * types differ from AddFavouriteAddressViewModelFactory.
 */
class ManageFavouritesAddressViewModelFactory(
    application: Application,
    authRepository: AuthRepository,
    addressRepository: AddressAutoCompleteSearch,
    addressSearchProvider: FetchAddressSuggestionsDetailsUseCase,
    dismissFavouritesFlowRef: DismissFavouriteRef1,
    analyticsTracker: AnalyticsTracker,
    goToConfirmFavouriteRef: GoToConfirmFavouriteRef2
) : AddFavouriteViewModel(
    application, authRepository, addressRepository, addressSearchProvider,
    dismissFavouritesFlowRef, analyticsTracker, goToConfirmFavouriteRef
)
