/*
 * Drives pickup-address search in the prebooking flow. When shown, it tracks a search event. The
 * header uses the pickup title. On selection it passes the chosen address, which may be null, to
 * the pickup use case, then runs onClose and dismisses the screen. The concrete binding and
 * use-case types from the constructor are kept under wider types, and only those types' calls are
 * used.
 */
package app.addresssearch

import android.app.Application
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import address.autocomplete.AddressAutoCompleteSearch
import lg.AnalyticsTracker
import app.analytics.DefaultAnalyticsTracker
import app.analytics.events.PrebookingPickupAddressSearchEvent
import app.bindings.GoToCreateFavouriteRef4
import app.bindings.GoToFavouriteActionsRef4
import app.bindings.OnPickupAddressDismissedRef2
import app.bindings.OnPickupAddressSetRef2
import app.prebooking.SetAddressUseCase
import app.prebooking.SetPrebookingPickupAddressUseCase
import app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl
import app.ui2.getAppString

/*
 * SearchPrebookingConfirmationPickupAddressViewModel.kt
 * ---------------------------
 * Pre-Booking flow
 */
class SearchPrebookingConfirmationPickupAddressViewModel(
    app: Application,
    addressAutoCompleteHelper: AddressAutoCompleteSearch,
    fetchAddressSuggestionsDetailsUseCase: FetchAddressSuggestionsDetailsUseCaseImpl,
    onDismiss: OnPickupAddressDismissedRef2,
    onAddFavourite: GoToCreateFavouriteRef4?,
    onFavouriteSelected: GoToFavouriteActionsRef4?,
    tracker: DefaultAnalyticsTracker,
    confirmAddressUseCase: SetPrebookingPickupAddressUseCase,
    onClose: OnPickupAddressSetRef2
) : SearchAddressViewModel(
    application = app,
    addressAutoCompleteHelper = addressAutoCompleteHelper,
    fetchAddressSuggestionsDetailsUseCase = fetchAddressSuggestionsDetailsUseCase,
    onDismiss = onDismiss,
    onAddFavourite = onAddFavourite,
    onFavouriteSelected = onFavouriteSelected
) {
    /**
     * The assignment compiles only because DefaultAnalyticsTracker is an AnalyticsTracker.
     */
    private val tracker: AnalyticsTracker = tracker
    private val confirmAddressUseCase: SetAddressUseCase = confirmAddressUseCase
    /**
     * Stored as a plain function, which requires OnPickupAddressSetRef2 to be a () -> Unit.
     */
    private val onClose: () -> Unit = onClose

    override fun getHeaderTitle(): String = getAppString(R.string.generic_header_pickup)

    override suspend fun onSelection() {
        // Its return value is not inspected: onClose and then dismissal follow once it returns.
        confirmAddressUseCase(selectedAddress)
        onClose()
        requestDismiss()
    }

    override fun setupObservers() {
        trackAsync(this, tracker, PrebookingPickupAddressSearchEvent)
    }
}
