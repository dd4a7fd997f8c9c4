/*
 * Drives via-address search in the prebooking flow. When shown, it tracks a search event. On
 * selection the chosen address can take the id held in pendingDescription before it goes to the
 * via use case. An idle result runs onClose and dismisses the screen. An error instead posts a
 * one-shot dialog event whose dismiss action closes the screen without calling onClose.
 */
package app.addresssearch

import android.app.Application
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.UiState
import app.ui2.getAppString
import address.autocomplete.AddressAutoCompleteSearch
import lg.AnalyticsTracker
import app.analytics.DefaultAnalyticsTracker
import app.analytics.events.PrebookingViaAddressSearchEvent
import app.bindings.GoToCreateFavouriteRef4
import app.bindings.GoToFavouriteActionsRef4
import app.bindings.OnViaAddressDismissedRef2
import app.bindings.OnViaSetRef2
import app.prebooking.SetAddressUseCase
import app.prebooking.SetPrebookingViaAddressUseCase
import app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl

/*
 * SearchPrebookingConfirmationViaAddressViewModel.kt
 * ---------------------------
 * Pre-Booking flow
 */
class SearchPrebookingConfirmationViaAddressViewModel(
    app: Application,
    addressAutoCompleteHelper: AddressAutoCompleteSearch,
    fetchAddressSuggestionsDetailsUseCase: FetchAddressSuggestionsDetailsUseCaseImpl,
    onDismiss: OnViaAddressDismissedRef2,
    onAddFavourite: GoToCreateFavouriteRef4?,
    onFavouriteSelected: GoToFavouriteActionsRef4?,
    tracker: DefaultAnalyticsTracker,
    confirmAddressUseCase: SetPrebookingViaAddressUseCase,
    onClose: OnViaSetRef2
) : SearchAddressViewModel(
    application = app,
    addressAutoCompleteHelper = addressAutoCompleteHelper,
    fetchAddressSuggestionsDetailsUseCase = fetchAddressSuggestionsDetailsUseCase,
    onDismiss = onDismiss,
    onAddFavourite = onAddFavourite,
    onFavouriteSelected = onFavouriteSelected
) {
    /**
     * When set (the id of the via being edited), the chosen address takes this id, so it replaces that via.
     */
    var pendingDescription: String? = null
    private val tracker: AnalyticsTracker = tracker
    private val confirmAddressUseCase: SetAddressUseCase = confirmAddressUseCase
    /**
     * Stored as a plain function, which requires OnViaSetRef2 to be a () -> Unit.
     */
    private val onClose: () -> Unit = onClose

    override fun getHeaderTitle(): String = getAppString(R.string.generic_header_via)

    /**
     * For example, pendingDescription "v2" with an address whose id is "a1" sends a copy with id
     * "v2". With pendingDescription null, the address goes unchanged.
     */
    override suspend fun onSelection() {
        // A pending via id becomes the selected address's id; with no address the
        // result stays null, and with no pending id the address is used as is.
        val address = pendingDescription?.let { description ->
            selectedAddress?.copy(id = description) ?: selectedAddress
        } ?: selectedAddress
        // Close and dismissal depend on the use case's UiState, unlike the pickup screen, which
        // ignores its result.
        when (confirmAddressUseCase(address)) {
            is UiState.UiIdle -> {
                onClose()
                // onClose runs before the screen is dismissed.
                requestDismiss()
            }
            is UiState.UiError -> messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent(onDismiss = ::requestDismiss)))
        }
    }

    override fun setupObservers() {
        // Called from onShown, so the event is tracked each time the screen is shown.
        trackAsync(this, tracker, PrebookingViaAddressSearchEvent)
    }
}
