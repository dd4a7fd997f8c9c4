/*
 * Backs the screen for editing the address of an existing favourite. The title follows the
 * favourite type. A selection is posted to addressData, and then the optional onSaved callback
 * runs. The type is set from outside through setFavouriteType, which goes through the shared
 * updateFavouriteType.
 */
package app.hilt.favourite

import android.app.Application
import address.autocomplete.AddressAutoCompleteSearch
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import app.cancellation.CancellationFlow
import app.repository.FavouriteRepository
import app.ui2.getAppString
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R

class EditFavouriteViewModel(
    application: Application,
    favouriteRepository: FavouriteRepository,
    addressRepository: AddressAutoCompleteSearch,
    analyticsTracker: FetchAddressSuggestionsDetailsUseCase,
    requestDismiss: () -> Unit,
    cancellationFlow: CancellationFlow,
    private val onSaved: (() -> Unit)?,
) : FavouriteAddressViewModel(
    application,
    addressRepository,
    analyticsTracker,
    requestDismiss,
    favouriteRepository,
    cancellationFlow
) {

    /**
     * Uses the same mapping as the add screen but with edit titles; a null or CUSTOM type gets the
     * custom title.
     */
    override fun getHeaderTitle(): String {
        return when (favouriteType) {
            DomainFavouriteType.HOME -> getAppString(R.string.favourite_edit_screen_title_home)
            DomainFavouriteType.WORK -> getAppString(R.string.favourite_edit_screen_title_work)
            else -> getAppString(R.string.favourite_edit_screen_title_custom)
        }
    }

    /**
     * Unlike the add screen, this posts selectedAddress without checking the type or the address,
     * and a null onSaved simply skips the callback.
     */
    override suspend fun onSelection() {
        addressData.postValue(selectedAddress)
        onSaved?.invoke()
    }

    /** The type of the favourite whose address is edited (the screen's title). */
    @JvmName("setEditedFavouriteType") // the property favouriteType has setFavouriteType
    fun setFavouriteType(type: DomainFavouriteType) = updateFavouriteType(type)
}
