/*
 * Backs the screen for adding a favourite address. The header title is picked from the favourite
 * type. A chosen address is posted to addressData and handed, together with the type, to the
 * onSave callback given by the creator. Search, tracking and how the type is resolved come from
 * FavouriteAddressViewModel.
 */
package app.hilt.favourite

import android.app.Application
import address.autocomplete.AddressAutoCompleteSearch
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import app.cancellation.CancellationFlow
import app.core.letBothNonNull
import app.repository.FavouriteRepository
import app.tracking.AnalyticsTracker
import app.ui2.getAppString
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R

/**
 * Both overrides are final, so a subclass can change neither the title nor what happens on
 * selection.
 */
abstract class AddFavouriteViewModel(
    application: Application,
    favouriteRepository: FavouriteRepository,
    addressRepository: AddressAutoCompleteSearch,
    analyticsTracker: FetchAddressSuggestionsDetailsUseCase,
    requestDismiss: () -> Unit,
    cancellationFlow: CancellationFlow,
    private val onSave: (type: DomainFavouriteType, address: DomainAddress) -> Unit
) : FavouriteAddressViewModel(
    application,
    addressRepository,
    analyticsTracker,
    requestDismiss,
    favouriteRepository,
    cancellationFlow
) {

    /**
     * HOME and WORK get their own titles; CUSTOM, any other type and a still-null favouriteType
     * all get the custom title.
     */
    final override fun getHeaderTitle(): String {
        return when (favouriteType) {
            DomainFavouriteType.HOME -> getAppString(R.string.favourite_add_screen_title_home)
            DomainFavouriteType.WORK -> getAppString(R.string.favourite_add_screen_title_work)
            else -> getAppString(R.string.favourite_add_screen_title_custom)
        }
    }

    final override suspend fun onSelection() {
        // The type and the selected address reach the block through letBothNonNull, and the posted
        // address is what FavouriteAddressFragment copies into the shared favourite.
        favouriteType.letBothNonNull(selectedAddress) { type, address ->
            addressData.postValue(selectedAddress)
            onSave(type, address)
        }
    }
}
