/*
 * Shared base view model for the add and edit favourite address screens, built on
 * SearchAddressViewModel. It holds the favourite type and a LiveData for the chosen address, and
 * it tracks a screen view when observers are set up. updateFavouriteType resolves the type and
 * then refreshes the screen state.
 */
package app.hilt.favourite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import address.autocomplete.AddressAutoCompleteSearch
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import app.addresssearch.SearchAddressViewModel
import app.analytics.FavouriteAddressViewed
import app.booking.ContentAction
import app.cancellation.CancellationFlow
import app.repository.FavouriteRepository
import app.repository.contentAction
import app.result.Result
import app.tracking.AnalyticsTracker
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.trackAsync

/**
 * The last two SearchAddressViewModel arguments are always null for these screens.
 */
abstract class FavouriteAddressViewModel(
    application: Application,
    addressRepository: AddressAutoCompleteSearch,
    analyticsTracker: FetchAddressSuggestionsDetailsUseCase,
    requestDismiss: () -> Unit,
    val favouriteRepository: FavouriteRepository,
    val errorMessages: CancellationFlow
) : SearchAddressViewModel(
    application,
    addressRepository,
    analyticsTracker,
    requestDismiss,
    null,
    null
) {

    /**
     * Stays null until updateFavouriteType runs; subclasses then show the custom title.
     */
    var favouriteType: DomainFavouriteType? = null

    /**
     * Subclasses post the selected address here, and FavouriteAddressFragment observes it.
     */
    val addressData: MutableLiveData<DomainAddress> = MutableLiveData()

    final override fun setupObservers() {
        trackAsync(errorMessages, FavouriteAddressViewed)
    }

    // Without an explicit type, falls back to the pending content action's type, else CUSTOM.
    fun updateFavouriteType(type: DomainFavouriteType?) {
        // Example: with no type given and a CreateFavourite action of type WORK, the result is
        // WORK; with any other action or an error, it is CUSTOM.
        favouriteType = type ?: when (val contentAction = favouriteRepository.contentAction()) {
            is Result.ResultError -> DomainFavouriteType.CUSTOM
            is Result.ResultSuccess -> (contentAction.data as? ContentAction.CreateFavourite)?.type
                ?: DomainFavouriteType.CUSTOM
        }
        // Runs after every update, so the screen reflects the newly resolved type.
        updateScreenState()
    }
}
