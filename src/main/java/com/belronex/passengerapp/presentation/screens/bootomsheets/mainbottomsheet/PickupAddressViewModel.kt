package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import address.AddressItem
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addresssearch.AddressViewModel
import app.booking.domain.DomainBooking
import app.booking3.BookingViewModel
import app.session.SessionProvider
import app.core.OneShotEvent
import app.model.AddressInputFieldModel
import app.model.InputFieldModel
import app.model.PickupSearchItemButtonModel
import app.model.ToolbarModel
import app.pickup.LoadAddressStateCoroutine
import app.pickup.LoadSecondaryAddressCoroutine
import app.pickup.PickupViewModel
import app.pickup.RefreshResult
import app.pickup.ReloadResult
import app.pickup.BottomSheetStateMapper
import app.events.PickupRequest
import androidx.lifecycle.map
import app.pickup.SharedInstanceHolder
import booking.model.BottomSheetState
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * View model of the pickup sheet, the start destination of the booking screen's bottom sheet.
 * It joins the pickup view model (search button, favourites, banners and chips) and the address
 * view model (pickup, via and destination fields with their suggestions). While the sheet is
 * collapsed it is in [PickupMode.PICKUP]; dragging it open switches to [PickupMode.ADDRESS],
 * where the route fields take focus and the suggestions list is shown.
 */
class PickupAddressViewModel(
    application: Application,
    @JvmField val pickupViewModel: PickupViewModel,
    @JvmField val addressViewModel: AddressViewModel,
) : BaseViewModel(application) {

    /** What the sheet shows: the pickup with its search button, or the route being edited. */
    enum class PickupMode { PICKUP, ADDRESS }

    /** Where a drag of the sheet ends up, read from the motion progress. */
    enum class BottomSheetChange { BOTTOMSHEET_COLLAPSED, BOTTOMSHEET_EXTENDED }

    /** The pickup mode as observed by the sheet's binding. */
    @JvmField
    val pickupModeState = MutableLiveData(PickupMode.PICKUP)

    /** The binding follows it through [pickupModeState]; it may be set from any thread. */
    var pickupMode: PickupMode
        get() = pickupModeState.value ?: PickupMode.PICKUP
        set(value) {
            pickupModeState.setOrPost(value)
        }

    /** The size the sheet last settled at; changes only at the ends of a drag. */
    var sheetState: BottomSheetState = BottomSheetState.WRAP

    @JvmField
    val bottomSheetState = MutableLiveData<BottomSheetChange>()

    val searchButtonModel = MutableLiveData<PickupSearchItemButtonModel>()

    /** The pickup stop drawn in the route, copied from the address view model's pickup field. */
    val routeStops = mutableStateOf(AddressInputFieldModel(InputFieldModel()))

    /** The destination stop drawn in the route, copied from its destination field. */
    val focusedStop = mutableStateOf(AddressInputFieldModel(InputFieldModel()))

    val pickupInput get() = routeStops
    val destinationInput get() = focusedStop

    /** The route's toolbar; its back arrow leaves the route editing of the whole sheet. */
    val toolbarModel: LiveData<ToolbarModel> = addressViewModel.toolbarState.map(BottomSheetStateMapper(this))

    val scrollToTopEvent = MutableLiveData<Boolean>()
    /** Asks the booking screen to load its state again (the sheet was recreated). */
    val refreshEvent = MutableLiveData<OneShotEvent<ReloadResult>>()

    /** Asks the booking screen to refresh the booking under the sheet (the pickup pin was tapped). */
    val finishEvent = MutableLiveData<OneShotEvent<RefreshResult>>()
    internal val successEvent = MutableLiveData<OneShotEvent<SharedInstanceHolder>>()
    val resultState = MutableLiveData<OneShotEvent<Any>>()

    /** The field that gets focus when the route fields are rebuilt. */
    var fieldType: AddressFieldType? = null

    /** The top list holds the favourites and recent addresses, the bottom one the suggestions. */
    val topContentViewModel get() = this
    val bottomContentViewModel get() = this
    val topState: LiveData<List<AddressItem>> = MediatorLiveData<List<AddressItem>>().apply {
        // While the route is edited the suggestions list below takes over (it holds the favourites too).
        val update = { _: Any? ->
            value = if (pickupModeState.value == PickupMode.ADDRESS) emptyList() else pickupViewModel.searchResultListDataLiveData.value
        }
        addSource(pickupViewModel.searchResultListDataLiveData, update)
        addSource(pickupModeState, update)
    }
    val bottomState: LiveData<List<AddressItem>> get() = addressViewModel.suggestionItems

    override fun onShown() {
        pickupViewModel.onShown()
        if (pickupMode == PickupMode.ADDRESS) {
            addressViewModel.onShown()
        }
    }

    /** Back to the pickup with its search button, scrolled to the top. */
    fun resetSearch() {
        pickupMode = PickupMode.PICKUP
        fieldType = null
        sheetState = BottomSheetState.WRAP
        bottomSheetState.setOrPost(BottomSheetChange.BOTTOMSHEET_COLLAPSED)
        scrollToTopEvent.setOrPost(true)
    }

    /**
     * A booking done or a ride over: the booking leaves the session, the route and its OK go, and the booking screen
     * starts over (on the main thread, before the fields load again). The sheet's search was reset when its view was
     * made again.
     */
    fun startOver(booking: BookingViewModel) {
        (booking.bookingRepository as? SessionProvider)?.clearSession()
        addressViewModel.toolbarState.value = addressViewModel.toolbarState.value?.copy(toolbarAction = null)
        addressViewModel.loadAddressDraft(DomainBooking())
        booking.resetBooking()
    }

    /**
     * Opens the sheet for editing the route with [field] focused, as dragging it open does: a route
     * field was focused on the collapsed sheet, or the sheet was opened for a field.
     */
    fun openForEditing(field: AddressFieldType?) {
        if (pickupMode == PickupMode.ADDRESS) return
        fieldType = field
        sheetState = BottomSheetState.EXPANDED
        // The fields keep what is being typed (they are not rebuilt, unlike after a drag).
        pickupMode = PickupMode.ADDRESS
        addressViewModel.onShown()
        bottomSheetState.setOrPost(BottomSheetChange.BOTTOMSHEET_EXTENDED)
    }

    fun loadAddressState(field: AddressInputFieldModel) {
        viewModelScope.launch {
            LoadAddressStateCoroutine(this@PickupAddressViewModel).invoke(field)
            pickupInput.value = pickupInput.value.opensSheet()
        }
    }

    fun loadSecondaryAddress(field: AddressInputFieldModel) {
        viewModelScope.launch {
            LoadSecondaryAddressCoroutine(this@PickupAddressViewModel).invoke(field)
            destinationInput.value = destinationInput.value.opensSheet()
        }
    }

    /** The route field as the sheet shows it: focusing it or typing in it opens the sheet for editing. */
    private fun AddressInputFieldModel.opensSheet() = copy(
        inputFieldModel = inputFieldModel.copy(
            onFocusChange = OpenOnFocus(this@PickupAddressViewModel, inputFieldModel.onFocusChange),
            onValueChange = OpenOnTyping(this@PickupAddressViewModel, inputFieldModel.onValueChange),
        )
    )

    private data class OpenOnFocus(
        val viewModel: PickupAddressViewModel,
        val inner: (Boolean, Any?) -> Unit,
    ) : (Boolean, Any?) -> Unit {
        override fun invoke(isFocused: Boolean, tag: Any?) {
            inner(isFocused, tag)
            if (isFocused) viewModel.openForEditing(tag as? AddressFieldType)
        }
    }

    private data class OpenOnTyping(
        val viewModel: PickupAddressViewModel,
        val inner: (String, Any?) -> Unit,
    ) : (String, Any?) -> Unit {
        override fun invoke(text: String, tag: Any?) {
            viewModel.openForEditing(tag as? AddressFieldType)
            inner(text, tag)
        }
    }

    fun refreshFavourites() {
        pickupViewModel.refreshFavourites()
    }

    /** A favourite was deleted: the list shows the remaining ones. */
    fun onNoFavourites() = refreshFavourites()

    /** The address view model under the name the sheet's observers use. */
    val addressSearchViewModel: AddressViewModel get() = addressViewModel

    /** Cancels the sheet's pending requests when a tap elsewhere (a map marker) takes over. */
    val cancellationFlow = RequestCanceller()

    inner class RequestCanceller {
        fun cancel(request: PickupRequest) {
            when (request) {
                // A picked address still being resolved is not put into the route.
                PickupRequest.ADDRESS_SELECTION -> addressViewModel.completionJob?.cancel()
            }
        }
    }

    /** The sheet was dragged open: the route fields take focus and suggestions load. */
    fun onBottomSheetExtended() {
        if (pickupMode != PickupMode.ADDRESS) {
            pickupMode = PickupMode.ADDRESS
            updateFieldItems()
            addressViewModel.onShown()
        }
    }

    /** A row of the sheet's list was tapped: same as opening the sheet for editing. */
    fun onListItemClicked() = onBottomSheetExtended()

    /** Rebuilds the route fields from the current booking, focusing [fieldType]. */
    fun updateFieldItems() {
        addressViewModel.setupFields(fieldType)
    }

    /** The route is complete: back to the pickup, and the booking screen moves on. */
    fun onDestinationSelected() {
        resetSearch()
        successEvent.postValue(OneShotEvent(SharedInstanceHolder))
    }

    override fun requestDismiss() {
        if (pickupMode == PickupMode.ADDRESS) {
            addressViewModel.requestDismiss()
            resetSearch()
        } else {
            pickupViewModel.requestDismiss()
        }
    }

    /** Sets at once on the main thread; from another thread (a selection finished on IO) posts. */
    private fun <T> MutableLiveData<T>.setOrPost(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }
}
