package app.hilt.favourite

import android.app.Application
import app.address.AddressRepository
import app.cancellation.CancellationFlow
import app.repository.FavouriteRepository
import app.tracking.AnalyticsTracker
import app.ui2.getAppString
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import fi.taksitampere.mobile.R

internal class EditFavouriteViewModel(
    application: Application,
    favouriteRepository: FavouriteRepository,
    addressRepository: AddressRepository,
    analyticsTracker: AnalyticsTracker,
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
     * Any type other than HOME or WORK, including null, shows the custom edit title.
     */
    override fun getHeaderTitle(): String {
        return when (favouriteType) {
            DomainFavouriteType.HOME -> getAppString(R.string.favourite_edit_screen_title_home)
            DomainFavouriteType.WORK -> getAppString(R.string.favourite_edit_screen_title_work)
            else -> getAppString(R.string.favourite_edit_screen_title_custom)
        }
    }

    /**
     * Editing needs no type check; the address is posted even when favouriteType is null, and
     * onSaved may be absent.
     */
    override suspend fun onSelection() {
        addressData.postValue(selectedAddress)
        onSaved?.invoke()
    }
}
