package app.elnovia.driverdetails

import analytics.DefaultAnalyticsClient
import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.booking.domain.isStepTwoReady
import app.elnovia.BaseElnoViaViewModel
import app.format.PriceFormatter
import app.payment.methods.PaymentMethod2
import app.model.OptionCellModel
import app.ui.components.ActionButton
import app.ui.models.ActionButtonItem
import bookingsource.BookingRepository
import bookingsource.DefaultBookingFetcher
import com.belronex.passengerapp.presentation.base.trackAsync
import configuration.ConfigurationRepository
import fi.taksitampere.mobile.R
import flows.DefaultCancellationFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import message.MessageContent
import monetary.TipType
import ride.events.DriverOnTheWayToPickupViewedEvent
import tips.DefaultTipLoader

/**
 * The driver-details screen of a ride in progress: the booking poll of [BaseElnoViaViewModel]
 * gives the driver, the vehicle, the arrival estimate and the driver's position; this view model
 * turns them into the title (with the ETA), the subtitle (the vehicle) and the driver card, shares
 * the passenger's live location while the driver comes, and opens the call sheet and the share sheet. It hands on to
 * the next ride step (the coordinator's update-step action) only once the ride is no longer active
 * (finished, driver not found); a cancelled booking is handled by the base.
 */
class DriverDetailsViewModel(
    application: Application,
    bookingFetcher: DefaultBookingFetcher,
    bookingRepository: BookingRepository,
    analyticsClient: DefaultAnalyticsClient,
    val cancellationFlow: DefaultCancellationFlow,
    private val priceFormatter: PriceFormatter,
    onLoadRequest: suspend () -> Unit,
    canLoad: DefaultTipLoader,
    cancelBookingAction: suspend (String) -> Unit,
    dismissAction: suspend () -> Unit,
    finishAction: suspend () -> Unit,
    val configurationRepository: ConfigurationRepository,
    private val goToCall: () -> Unit,
    private val share: (String, String) -> Unit,
    val locationSender: PassengerLocationSender,
    /** Opens the in-ride tip sheet (the coordinator's goToSetTip, through GoToSetTipRef). */
    private val goToSetTip: () -> Unit,
) : BaseElnoViaViewModel(
    application,
    bookingFetcher,
    bookingRepository,
    analyticsClient,
    cancellationFlow,
    priceFormatter,
    onLoadRequest,
    canLoad,
    cancelBookingAction,
    dismissAction,
    finishAction,
    configurationRepository,
) {

    /** A one-time "check the payment status" signal for the fragment (after the Google Pay sheet). */
    class PaymentStatusEvent {
        private var handled = false

        /** Unit the first time it is read, null afterwards. */
        val contentIfNotHandled: Unit?
            get() = if (handled) null else { handled = true; Unit }
    }

    val title = MutableStateFlow("")
    val subtitle = MutableStateFlow<String?>(null)
    val driverDetails = MutableStateFlow<DriverDetailsInfoModel?>(null)
    val tip = MutableStateFlow<ActionButton?>(null)
    /** The screen's options for the ride's status: cancel, call the driver, share the ride. */
    val listItems = MutableStateFlow<List<OptionCellModel>>(emptyList())
    val selectedPaymentMethod = MutableStateFlow<PaymentMethod2?>(null)
    val paymentStatusEvent: LiveData<PaymentStatusEvent> = MutableLiveData()

    private var locationJob: Job? = null

    /** The market's currency for the tip box; loaded once, off the main thread. */
    private var tipCurrencyCode: String = ""
    /** Whether the market takes tips; until the configuration answers, the tip box is offered. */
    private var tippingEnabled: Boolean = true

    init {
        viewModelScope.launch(Dispatchers.IO) {
            tipCurrencyCode = runCatching { configurationRepository.getCurrencyCode() }.getOrDefault("")
            tippingEnabled = runCatching { !configurationRepository.isTippingDisabled() }.getOrDefault(true)
            booking?.let { tip.value = tipButton(it) }
        }
    }

    /** The booking the screen shows (the latest poll). */
    val currentBooking: DomainBooking? get() = booking

    override fun onBookingUpdated() {
        booking?.let { render(it) }
    }

    override fun refresh() {
        booking?.let { render(it) }
        super.refresh()
    }

    /**
     * The screen moves on only when the ride left the active states (picking up, at the pickup,
     * dropping off); a driver moving or a new ETA only redraws it.
     */
    override suspend fun onReadyForStepChange() {
        val current = booking ?: return
        if (!current.isStepTwoReady && current.status != BookingStatus2.CANCELLED) {
            stopLocationSharing()
            super.onReadyForStepChange()
        }
    }

    override fun onShown() {
        trackAsync(this, cancellationFlow, DriverOnTheWayToPickupViewedEvent)
        refresh()
    }

    override fun onCleared() {
        stopLocationSharing()
        stopRefreshTimer()
        super.onCleared()
    }

    /** Turns the polled booking into the screen's title, subtitle and driver card. */
    private fun render(current: DomainBooking) {
        val etaMinutes = when (current.status) {
            BookingStatus2.DROPPING_OFF -> current.destinationEtaMinutes?.etaMinutes
            else -> current.arrivalEta?.etaMinutes
        }
        title.value = when (current.status) {
            BookingStatus2.ARRIVED_AT_PICKUP -> getAppString(R.string.elnoVia_driver_arrived_title_fallback)
            BookingStatus2.DROPPING_OFF -> etaMinutes?.let { getApplication<Application>().getString(R.string.elnoVia_POB_title_eta, it) }
                ?: getAppString(R.string.elnoVia_POB_title)
            BookingStatus2.PICKING_UP -> etaMinutes?.let { getApplication<Application>().getString(R.string.elnoVia_driver_en_route_title_eta, it) }
                ?: getAppString(R.string.elnoVia_driver_en_route_title_fallback)
            else -> RideStatusTitleMapper(this)(current).orEmpty()
        }
        val vehicle = current.vehicle
        val vehicleText = listOfNotNull(
            listOfNotNull(vehicle?.make, vehicle?.model).joinToString(" ").ifBlank { null },
            vehicle?.color,
        ).joinToString(", ").ifBlank { null }
        subtitle.value = CompletingTripMessageProvider(this)(current) ?: vehicleText
        val driver = current.driver
        driverDetails.value = DriverDetailsInfoModel(
            eta = etaMinutes,
            driverName = driver?.name ?: listOfNotNull(driver?.firstName, driver?.lastName).joinToString(" ").ifBlank { null },
            driverFirstName = driver?.firstName,
            driverLastName = driver?.lastName,
            driverImageUrl = driver?.profilePic,
            vehicleId = vehicle?.plate,
            vehicleInfo = vehicleText,
            vehicleImage = vehicle?.plate?.let { ActionButtonItem(ActionButton(icon = R.drawable.ic_driver_car, text = it)) },
        )
        selectedPaymentMethod.value = current.paymentMethod
        listItems.value = ActionButtonsProvider(this)(current)
        tip.value = tipButton(current)
        updateLocationSharing(current)
    }

    /** The passenger's location is shared (when they chose so) while the driver comes to the pickup. */
    private fun updateLocationSharing(current: DomainBooking) {
        val sharing = current.status == BookingStatus2.PICKING_UP || current.status == BookingStatus2.ARRIVED_AT_PICKUP
        if (sharing && locationJob == null) {
            locationJob = viewModelScope.launch(Dispatchers.IO) {
                SendUserLocationLoop(locationSender.isAllowed(), this@DriverDetailsViewModel).run(this)
            }
        } else if (!sharing) {
            stopLocationSharing()
        }
    }

    /**
     * The tip box while the ride is under way: "Add a tip" before any tip is set, then "Tip: " with the
     * booking's tip in bold (an amount in the market's currency or a percentage). A tap opens the tip sheet.
     */
    private fun tipButton(current: DomainBooking): ActionButton? {
        val active = current.status == BookingStatus2.PICKING_UP || current.status == BookingStatus2.ARRIVED_AT_PICKUP ||
            current.status == BookingStatus2.DROPPING_OFF
        if (!active || !tippingEnabled) return null
        val amount = current.tip?.amount
        val value = when (amount?.type) {
            TipType.PERCENTAGE -> amount.amountAsType?.takeIf { it > 0 }?.let { "${formatNumber(it)} %" }
            TipType.CURRENCY -> (amount.currencyAmount ?: amount.amountAsType)?.takeIf { it > 0 }
                ?.let { if (tipCurrencyCode.isBlank()) formatNumber(it) else priceFormatter.formatPrice(it, tipCurrencyCode) }
            else -> null
        }
        return ActionButton(
            icon = R.drawable.ic_menu_tips,
            text = if (value == null) getAppString(R.string.elnoVia_screen_tip_add) else getAppString(R.string.elnoVia_screen_tip_label),
            highlightedText = value,
            onClick = { goToSetTip() },
        )
    }

    private fun formatNumber(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()

    private fun stopLocationSharing() {
        locationJob?.cancel()
        locationJob = null
    }

    fun getAppString(@StringRes stringRes: Int): String = strings.getAppString(this, stringRes)

    /** The screen's current title and subtitle as a message cell (what the posters publish). */
    fun toMessageContent(): MessageContent = MessageContent(title = title.value, subtitle = subtitle.value)

    /** The driver card was tapped: the call sheet opens. */
    fun onDriverSelect() = onCall()

    /** Opens the call sheet (call the driver / support). */
    fun onCall() = goToCall()

    /** Shares the ride's tracking link [shareUrl] (the share sheet, titled with the driver's name). */
    fun onPhoneCall(shareUrl: String, driverName: String) {
        if (shareUrl.isNotBlank()) share(shareUrl, driverName)
    }

    /** The phone number of the booking's driver, if the backend gave one. */
    val driverPhoneNumber: String? get() = booking?.driver?.phone

    /** The passenger picked another payment method for the ride. */
    fun submitInfo(paymentMethod: PaymentMethod2) {
        selectedPaymentMethod.value = paymentMethod
    }

    /** After the Google Pay sheet returned payment data: polling resumes with the booking. */
    suspend fun initPaymentData(paymentJson: String) {
        (paymentStatusEvent as MutableLiveData).postValue(PaymentStatusEvent())
    }

    /** Re-reads the booking (its payment state) and resumes polling. */
    suspend fun initCheckPaymentStatus() {
        refresh()
    }
}
