/*
 * View model for choosing a via address, with the same base wiring as the pickup variant, a via
 * header title and PrebookUpdateViaViewedEvent tracked on observer setup. On selection it saves
 * through selectAddressUseCase and branches on the returned UiState. UiIdle fires the via set
 * callback and then dismisses. UiError posts a one-shot generic error dialog whose action also
 * dismisses.
 */
package app.addresssearch

import android.app.Application
import app.address.AddressRepository
import lg.AnalyticsTracker
import app.analytics.PrebookUpdateViaViewedEvent
import app.bindings.GoToCreateFavouriteBookingRef
import app.bindings.GoToFavouriteActionsBookingRef
import app.bindings.OnViaAddressDismissedRef
import app.bindings.OnViaSetRef
import app.cancellation.CancellationFlow
import app.result.UiState
import app.dialogs.GenericDialogErrorEvent
import app.core.OneShotEvent
import app.ui2.getAppString
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R

class PrebookingViaAddressViewModel(
	application: Application,
	addressRepository: AddressRepository,
	analyticsTracker: AnalyticsTracker,
	onViaAddressDismissedRef: OnViaAddressDismissedRef,
	goToCreateFavouriteBookingRef: GoToCreateFavouriteBookingRef,
	goToFavouriteActionsBookingRef: GoToFavouriteActionsBookingRef,
	private val navigator: CancellationFlow,
	private val selectAddressUseCase: SelectAddressUseCase,
	onViaSetRef: OnViaSetRef,
) : SearchAddressViewModel(
	application,
	addressRepository,
	analyticsTracker,
	onViaAddressDismissedRef,
	goToCreateFavouriteBookingRef,
	goToFavouriteActionsBookingRef
) {

	/**
	 * When non-null, replaces the address text of the selected address at save time; null saves
	 * selectedAddress unchanged.
	 */
	var searchQuery: String? = null
	private val onAddressSelected: () -> Unit = onViaSetRef

	override fun getHeaderTitle() = getAppString(R.string.generic_header_via)

	override fun setupObservers() {
		trackAsync(navigator, PrebookUpdateViaViewedEvent)
	}

	override suspend fun onSelection() {
		// For example, a searchQuery of "Main St 5" with a selected address saves a copy whose
		// address is "Main St 5"; with no selected address, the value saved is null.
		val addressToSave = searchQuery?.let {
			selectedAddress?.copy(address = it)
		} ?: selectedAddress
		when (selectAddressUseCase(addressToSave)) {
			is UiState.UiIdle -> {
				onAddressSelected.invoke()
				requestDismiss()
			}
			is UiState.UiError -> {
				messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent(this::requestDismiss)))
			}
		}
	}
}
