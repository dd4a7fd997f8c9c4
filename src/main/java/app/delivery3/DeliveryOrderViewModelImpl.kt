package app.delivery3

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainBooking
import app.booking.result.BookingOutcome
import app.booking7.BookingDateUseCase
import app.core.OneShotEvent
import app.core.invokeIfBothNonNull
import app.dialogs.GenericDialogErrorEvent
import app.error.AppError
import app.intent.ReservationView
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.payment.methods.PaymentMethod2
import app.payment.methods2.PaymentMethodCellModel
import app.payment.methods2.PaymentMethodItemModel
import app.result.Result
import app.ui2.getAppString
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.base.BaseViewModel
import createbooking.CreateBookingUseCase
import fi.taksitampere.mobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paymentdisplay.getDisplayName
import paymentmethod.NativePaymentMethodSource
import paymentsource.PaymentMethodSource
import usecases.CancellationFlow
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The delivery order form: pickup and destination (chosen on the address searches), the
 * recipient's name and order id, the time (now or scheduled), the payment method; submitting
 * stores the recipient on the booking being made, then requests and confirms it like a ride.
 * The screen contract [DeliveryOrderViewModel2] keeps its own member names: [deliveryDetails] is
 * the pickup field, [orderDetails] the destination, [navigationEvents] the name, [errorEvents] the
 * order id, [order] the payment cell, [offer] the toolbar, [errorState2] the submit button,
 * [addressState] the schedule section.
 */
class DeliveryOrderViewModelImpl(
    application: Application,
    private val session: DeliveryOrderSession,
    val notifier: BookingDateUseCase,
    val userRepository: NativePaymentMethodSource,
    val eventSink: CancellationFlow,
    private val createBooking: CreateBookingUseCase,
    private val paymentMethods: PaymentMethodSource,
    private val coordinator: ReservationView,
) : BaseViewModel(application), DeliveryOrderViewModel2 {

    override val deliveryDetails: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    override val orderDetails: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    override val navigationEvents: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    override val errorEvents: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    override val order = MutableLiveData<PaymentMethodItemModel>()
    override val offer = MutableLiveData<ToolbarModel>()
    override val errorState2 = MutableLiveData<PrimaryButtonModel>()
    override val addressState = MutableLiveData<DeliveryScheduleModel>()

    val pickupForm: MutableState<InputFieldModel> get() = deliveryDetails
    val destinationForm: MutableState<InputFieldModel> get() = orderDetails
    val nameForm: MutableState<InputFieldModel> get() = navigationEvents
    val orderIdForm: MutableState<InputFieldModel> get() = errorEvents

    /** The offer fetcher, payment store, booking reader and recipient store: one session. */
    val analytics: DeliveryOrderSession get() = session
    val addressSearch: DeliveryOrderSession get() = session
    val preferencesProvider: DeliveryOrderSession get() = session
    val orderIdRepository: DeliveryOrderSession get() = session

    var pickupAddress: DomainAddress? = null
    var destinationAddress: DomainAddress? = null
    var scheduledTime: ZonedDateTime? = null
    var paymentMethod: PaymentMethod2? = null
    var addressPreferences: DomainBooking? = null

    /** The running submission; a second tap while it runs starts nothing. */
    var pendingJob: Job? = null

    init {
        offer.value = ToolbarModel(title = getAppString(R.string.delivery_form_title))
        errorState2.value = submitButton(isLoading = false)
        viewModelScope.launch(Dispatchers.IO) { LoadCoroutine(this@DeliveryOrderViewModelImpl).invoke() }
    }

    /** Builds the form from the booking being made; a fresh form also drops an earlier recipient. */
    suspend fun loadForm(isFresh: Boolean) {
        if (isFresh) {
            session.clearOrder()
            nameForm.value = InputFieldModel(
                title = getAppString(R.string.delivery_form_name_title),
                onValueChange = { value, _ -> nameForm.value = nameForm.value.copy(value = value, hint = null) },
            )
            orderIdForm.value = InputFieldModel(
                title = getAppString(R.string.delivery_form_order_id_title),
                onValueChange = { value, _ -> setOrderId(value) },
            )
        }
        updateAddress()
        addressPreferences = session.getAddressPreferences()
        UpdateDateCoroutine(this).invoke()
        updatePaymentInfo()
    }

    /** Reads the pickup and destination from the booking into the two address fields. */
    suspend fun updateAddress() {
        val booking = session.getAddressPreferences()
        pickupAddress = booking?.pickup
        destinationAddress = booking?.destination
        pickupForm.value = pickupForm.value.copy(
            title = getAppString(R.string.delivery_form_pickup_title),
            value = pickupAddress?.let { addressText(it) },
            hint = if (pickupAddress != null) null else getAppString(R.string.delivery_form_pickup_hint),
            onClick = { coordinator.goToSetPickupAddress() },
        )
        destinationForm.value = destinationForm.value.copy(
            title = getAppString(R.string.delivery_form_destination_title),
            value = destinationAddress?.let { addressText(it) },
            hint = if (destinationAddress != null) null else getAppString(R.string.delivery_form_destination_hint),
            onClick = { coordinator.goToSetDeliveryAddress() },
        )
    }

    /** Shows the scheduled time (null: as soon as possible) with the button opening the date sheet. */
    fun updateDates(date: ZonedDateTime?) {
        scheduledTime = date
        addressState.postValue(
            DeliveryScheduleModel(
                isVisible = true,
                scheduledDate = date?.let { DATE_FORMAT.format(it) },
                scheduleButton = PrimaryButtonModel(
                    title = getAppString(R.string.delivery_form_schedule_button),
                    onClick = RequestDateSelectorReference(this),
                ),
            ),
        )
    }

    /** Fetches the delivery offer (the fare) again for the current addresses and time. */
    fun updateFare(paymentOnDelivery: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            updateAddress()
            invokeIfBothNonNull(pickupAddress, destinationAddress) { pickup, destination ->
                FetchOfferCoroutine(this@DeliveryOrderViewModelImpl).invoke(pickup, destination)
            }
        }
    }

    /** Loads the booking's payment method (or the user's selected one) into the payment cell. */
    suspend fun updatePaymentInfo() {
        paymentMethod = when (val result = paymentMethods.load()) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> null
        }
        val method = paymentMethod
        order.postValue(
            PaymentMethodItemModel(
                PaymentMethodCellModel(
                    id = method?.id ?: "",
                    title = method?.getDisplayName(getApplication()) ?: getAppString(R.string.delivery_form_payment_title),
                    onItemSelected = { PaymentMethodSelectedReference(this).invoke() },
                ),
                isSelected = method != null,
            ),
        )
    }

    /** The order id as typed. */
    fun setOrderId(orderId: String) {
        orderIdForm.value = orderIdForm.value.copy(value = orderId)
    }

    /** The payment cell was tapped: the payment method list opens. */
    fun onOrderIdChanged() {
        coordinator.goToPaymentSelector()
    }

    /** The schedule button: the date sheet opens. */
    fun onCancel() {
        coordinator.goToDateSelection()
    }

    /** The destination was set on its search screen. */
    fun onDeliveryAddressSet() {
        viewModelScope.launch(Dispatchers.IO) { DeliveryAddressSetCoroutine(this@DeliveryOrderViewModelImpl).invoke() }
    }

    /** The pickup was set on its search screen. */
    fun onPickupAddressSet() {
        viewModelScope.launch(Dispatchers.IO) { PickupAddressSetCoroutine(this@DeliveryOrderViewModelImpl).invoke() }
    }

    /** A date was picked on the date sheet. */
    fun onDateSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateDateCoroutine(this@DeliveryOrderViewModelImpl).invoke()
            DateSelectedCoroutine(this@DeliveryOrderViewModelImpl).invoke()
        }
    }

    /** A payment method was picked on the list. */
    fun onPaymentSelected() {
        viewModelScope.launch(Dispatchers.IO) { PaymentSelectedCoroutine(this@DeliveryOrderViewModelImpl).invoke() }
    }

    /** Google Pay answered with its payment data (JSON): it becomes the payment method, then the order is sent. */
    fun onPaymentDataReceived(paymentData: String) {
        viewModelScope.launch(Dispatchers.IO) { GooglePayIntentCoroutine(this@DeliveryOrderViewModelImpl, paymentData).invoke() }
    }

    /** An error dialog was closed: the submit button can be used again. */
    fun onErrorDismissed() {
        errorState2.postValue(submitButton(isLoading = false))
    }

    override fun requestDismiss() {
        viewModelScope.launch { coordinator.onDeliveryOrderDismissed() }
    }

    /**
     * Requests and confirms the booking (the recipient already stored on it); the outcome goes to
     * the coordinator (confirmed, payment authorization, payment selection) or to a dialog.
     */
    suspend fun submitOrder() {
        errorState2.postValue(submitButton(isLoading = true))
        try {
            when (val outcome = createBooking.requestBooking(false)) {
                is BookingOutcome.BookingConfirmed -> coordinator.onDeliveryConfirmed()
                is BookingOutcome.AuthorizationRequired ->
                    coordinator.goToPaymentAuthorization(outcome.paymentMethodId, outcome.authorizationClientSecret)
                is BookingOutcome.Cancelled -> coordinator.goToPaymentSelector()
                is BookingOutcome.BookingDateValidationError -> PostResultAction(this).invoke(outcome.error ?: GENERIC)
                is BookingOutcome.BookingCountValidationError -> ShowErrorDialogAction(this).invoke(outcome.error ?: GENERIC)
                is BookingOutcome.GeneralError -> ShowBookingErrorAction(this).invoke(outcome.error)
                is BookingOutcome.BookingDispatchError -> ShowBookingErrorAction(this).invoke(outcome.error ?: GENERIC)
                is BookingOutcome.NoDriverAvailableError -> ShowBookingErrorAction(this).invoke(outcome.error ?: GENERIC)
                else -> messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            }
        } finally {
            errorState2.postValue(submitButton(isLoading = false))
            pendingJob = null
        }
    }

    private fun submitButton(isLoading: Boolean) = PrimaryButtonModel(
        title = getAppString(R.string.delivery_form_confirm_button),
        isLoading = isLoading,
        onClick = RequestCreateDeliveryReference(this),
    )

    private fun addressText(address: DomainAddress): String =
        address.description ?: listOfNotNull(address.street1, address.city).joinToString(", ")

    private companion object {
        val GENERIC = AppError("The delivery order could not be sent")
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    }
}

/** The submission started by [PrepareDeliveryRequestCoroutine] once the recipient is stored. */
internal fun bookingSubmitBlock(viewModel: DeliveryOrderViewModelImpl): suspend CoroutineScope.() -> Unit = {
    SendDeliveryRequestCoroutine(viewModel).invoke()
}
