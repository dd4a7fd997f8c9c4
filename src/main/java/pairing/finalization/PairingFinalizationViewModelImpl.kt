/*
 * This is the view model for the screen that finalizes a paired ride: it loads the addresses, the
 * fare offer and a verified payment row, asks for the booking, and turns the booking outcome into
 * dialogs, analytics events and callbacks. Results reach the screen through LiveData, and dialogs
 * and completion are wrapped in OneShotEvent. The selected payment, payment row, addresses and
 * booking job are mutable fields shared by the members and by the package-level functions that
 * receive this view model; resetState clears them. Background work runs in viewModelScope, mostly
 * on Dispatchers.IO, so every screen update is posted.
 */
package pairing.finalization

import address.AddressRepository
import analytics.AnalyticsTracker
import analyticsevents.PairingBookingConfirmed
import analyticsevents.PairingBookingFailed
import analyticsevents.PairingDismissCancelled
import analyticsevents.PairingDismissDialogShown
import analyticsevents.PairingFinalizationViewed
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import bookingrequest.BookingRequestUseCase
import app.booking.result.BookingOutcome
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as HideLoader
import com.belronex.passengerapp.presentation.base.PairPayOfferLoaderInput as ShowLoader
import com.belronex.passengerapp.presentation.base.trackAsync
import configuration.ConfigurationRepository
import createbooking.CreateBookingUseCase
import app.currentbooking.CurrentBookingSource
import app.dialogs.ErrorDialogEvent
import app.dialogs.PairingConfirmDismissEvent
import app.dialogs.PairingServiceErrorEvent
import app.driverinfo.DriverVehicleInfo
import errordialog.buildDialogMessage
import errordialog.buildErrorDialog
import app.error.AppError
import app.core.OneShotEvent
import app.fare2.DomainFare
import app.fare2.DomainFareType
import app.booking.domain.DomainBooking
import app.payment.methods2.PaymentMethodCellModel
import fareformat.FareFormatter
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.components.ActionButton
import app.payment.methods2.PaymentMethodListItem
import paymentmethod.NativePaymentMethodSource
import offer.OfferUseCase
import booking.model.FareViewModel
import booking.model.InlineErrorViewModel
import payment.PaymentMethod2
import paymentformat.getBody
import paymentformat.getBodyDescription
import paymentformat.getBodyValueDescription
import paymentformat.getTitle
import app.payment.methods2.PaymentMethodItemModel
import paymentusecase.PaymentMethodUseCase
import resources.DialogTheme
import resources.getAppString
import resources.getCardIconRes
import resources.getDrawableFromApplication
import app.result.Result
import result.Verification

/**
 * The callbacks are only reached through the members below: onRetry gets the payment method id and
 * authorization client secret, onCancel runs after a confirmed booking, onAlert backs
 * onReviewCallback, onSuccessCallback backs onFailureCallback, and onDismissFinalization backs the
 * no-argument onRetry().
 */
class PairingFinalizationViewModelImpl(
    application: Application,
    internal val currentBookingSource: CurrentBookingSource,
    private val addressRepository: AddressRepository,
    internal val analytics: AnalyticsTracker,
    private val offerUseCase: OfferUseCase,
    private val fareFormatter: FareFormatter,
    internal val goToPaymentSelector: () -> Unit,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    internal val bookingRequestUseCase: BookingRequestUseCase,
    private val onDismissFinalization: () -> Unit,
    private val pairingUseCase: CreateBookingUseCase,
    internal val tracker: NativePaymentMethodSource,
    private val configurationRepository: ConfigurationRepository,
    private val onRetry: (String, String) -> Unit,
    private val onCancel: suspend () -> Unit,
    private val onAlert: suspend () -> Unit,
    private val onSuccessCallback: suspend () -> Unit
) : BaseViewModel(application) {

    /**
     * A single instance is changed in place and posted again by loadFareOffer, so observers always
     * receive the same object with its newest fields.
     */
    private val fareViewModel = FareViewModel()

    val screenState = MutableLiveData<UiState>()

    val navigationEvents = MutableLiveData<DriverVehicleInfo>()

    /**
     * The OneShotEvent wrapper lets the dialog be consumed once even though the LiveData keeps its
     * last value; errorLiveData returns this same LiveData.
     */
    val dialogLiveData = MutableLiveData<OneShotEvent<ErrorDialogEvent>>()

    val paymentTextLiveData = MutableLiveData<String>()

    val addressLiveData = MutableLiveData<InlineErrorViewModel>()
    /**
     * Filled by buildBookingSummary and set to null by resetState, so observers must handle a null
     * row.
     */
    val bookingSummaryLiveData = MutableLiveData<PaymentMethodItemModel>().apply {
        map(PaymentItemTransform(this@PairingFinalizationViewModelImpl))
    }
    val fareLiveData = MutableLiveData<FareViewModel>()
    /**
     * Posted only for the AuthorizationRequired and BookingConfirmed outcomes, each time before
     * the state is reset.
     */
    val resultLiveData = MutableLiveData<OneShotEvent<FinalizationCompleted>>()

    /**
     * Null means no fetched method passed verification yet; onShown reads this to decide whether
     * to build the payment row.
     */
    internal var selectedPayment: PaymentMethod2? = null
    internal var bookingSummary: PaymentMethodItemModel? = null
    internal var pickupAddress: DomainAddress? = null
    internal var destinationAddress: DomainAddress? = null
    internal var bookingJob: Job? = null

    /**
     * The address fetch and the summary build are separate coroutines with no order between them.
     * The summary is skipped when a payment is already held, so showing the screen again keeps the
     * current row.
     */
    override fun onShown() {
        trackAsync(this, analytics, PairingFinalizationViewed)
        viewModelScope.launch(Dispatchers.IO) { fetchAddress(this@PairingFinalizationViewModelImpl) }
        if (selectedPayment == null) {
            viewModelScope.launch(Dispatchers.IO) {
                buildBookingSummary()
            }
        }
    }

    /**
     * Both the negative action and cancelling the dialog track PairingDismissCancelled. Only the
     * positive action changes state: it resets first and then runs confirmDismissDialog on IO.
     */
    override fun requestDismiss2() {
        dialogLiveData.postValue(OneShotEvent(PairingConfirmDismissEvent(
            positiveAction = {
                resetState()
                viewModelScope.launch(Dispatchers.IO) {
                    confirmDismissDialog(this@PairingFinalizationViewModelImpl)
                }
            },
            negativeAction = {
                trackAsync(this, analytics, PairingDismissCancelled)
            },
            onShownCallback = {
                trackAsync(this, analytics, PairingDismissDialogShown)
            },
            onCancel = {
                trackAsync(this, analytics, PairingDismissCancelled)
            }
        )))
    }

    /**
     * This launches on viewModelScope's default dispatcher, not IO. The method is fetched and
     * verified again, so a newly chosen method only appears if it passes verification.
     */
    fun onPaymentSelected() {
        viewModelScope.launch {
            buildBookingSummary()
        }
    }

    /**
     * On success the label follows the fare type, for example RANGE gives the range-fare string.
     * On error the fare is hidden, but it is still posted so the screen can react.
     */
    private suspend fun loadFareOffer() {
        when (val result = offerUseCase.fetch()) {
            is Result.ResultSuccess -> {
                val fare = result.data
                fareViewModel.label = when (fare.type) {
                    DomainFareType.FIXED -> getAppString(R.string.pair_pay_offer_fixed_fare)
                    DomainFareType.ESTIMATED -> getAppString(R.string.pair_pay_offer_estimated_fare)
                    DomainFareType.RANGE -> getAppString(R.string.pair_pay_offer_range_fare)
                }
                // The fare is formatted twice with the same currency code: once for the visible
                // text and once for the accessibility description.
                fareViewModel.estimatedFare = fareFormatter.format(fare, configurationRepository.getCurrencyCode()).formatted
                fareViewModel.isVisible = true
                fareViewModel.contentDescriptor = fareFormatter.format(fare, configurationRepository.getCurrencyCode()).contentDescription
                fareLiveData.postValue(fareViewModel)
            }

            is Result.ResultError -> {
                fareViewModel.isVisible = false
                fareLiveData.postValue(fareViewModel)
            }
        }
    }

    private suspend fun buildBookingSummary() {
        // A fetched payment method is only preselected once it passes verification
        selectedPayment = when (val result = paymentMethodUseCase.fetch()) {
            is Result.ResultSuccess ->
                if (bookingRequestUseCase.verify(result.data) is Verification.Valid) result.data else null

            is Result.ResultError -> null
        }
        // Copied into a local val because Kotlin cannot smart-cast a mutable property; every field
        // below then reads one consistent value.
        val paymentMethod = selectedPayment
        // With no verified method the row shows the arrow-down icon, an empty id, the
        // select-payment prompt as title, and isSelected false.
        val iconRes = paymentMethod?.let { getCardIconRes(it) } ?: R.drawable.ic_arrow_down
        val onClickAction = PaymentMethodSelectedReference(this)
        bookingSummary = PaymentMethodItemModel(
            cellModel = PaymentMethodCellModel(
                id = paymentMethod?.id.orEmpty(),
                title = paymentMethod?.getTitle(getApplication())
                    ?: getAppString(R.string.booking_screen_button_selectPaymentMethod),
                rightText = paymentMethod?.getBody(getApplication()),
                note = paymentMethod?.getBodyDescription(getApplication()),
                icon = ActionButton(icon = iconRes, contentDescription = paymentMethod?.getBodyValueDescription(getApplication())),
                onItemSelected = { onClickAction() },
            ),
            isSelected = paymentMethod != null,
            iconDrawable = getDrawableFromApplication(this, iconRes)
        )
        // Both the field and the LiveData hold the same model, which requestBooking later reads
        // for its click action.
        bookingSummaryLiveData.postValue(bookingSummary)
    }

    internal suspend fun requestBooking() {
        // The loader is hidden as soon as the use case returns, whatever the outcome; bookingJob
        // is cleared at that point too.
        loaderEvent.postValue(OneShotEvent(ShowLoader))
        val outcome = pairingUseCase.requestBooking(false)
        loaderEvent.postValue(OneShotEvent(HideLoader))
        bookingJob = null
        when (outcome) {
            is BookingOutcome.AuthorizationRequired -> {
                resultLiveData.postValue(OneShotEvent(FinalizationCompleted))
                // The id comes from the outcome, not from the view model's state, so resetState on
                // the next line does not affect it; a null id is passed on as an empty string.
                val reference = outcome.paymentMethodId.orEmpty()
                resetState()
                onRetry(reference, outcome.authorizationClientSecret)
            }

            is BookingOutcome.BookingConfirmed -> {
                // Completion is posted and the state cleared before the analytics event and the
                // onCancel callback.
                resultLiveData.postValue(OneShotEvent(FinalizationCompleted))
                resetState()
                trackAsync(this, analytics, PairingBookingConfirmed)
                onCancel()
            }

            is BookingOutcome.PaymentMethodNotAllowedError -> bookingSummary?.cellModel?.onClick?.invoke()

            is BookingOutcome.Cancelled -> Unit

            is BookingOutcome.GeneralError -> dialogEvent.postValue(
                OneShotEvent(
                    buildErrorDialog(outcome.error, { _: AppError ->
                        val message = outcome.error?.description
                        // Only the GeneralError message includes the app name; the no-driver
                        // message below passes null in its place.
                        val appName = getAppString(R.string.app_name)
                        buildDialogMessage(message, getApplication(), appName, null)
                    }, DialogTheme.DEFAULT)
                )
            )

            is BookingOutcome.Dismissed -> Unit

            is BookingOutcome.NoDriverAvailableError -> dialogEvent.postValue(
                OneShotEvent(
                    buildErrorDialog(outcome.error, { _: AppError ->
                        buildDialogMessage(outcome.error?.description, getApplication(), null, null)
                    }, DialogTheme.DEFAULT)
                )
            )

            else -> {
                // This branch covers every outcome not listed above. The dialog's retry action is
                // onBookingRequestError, and the failure is tracked each time.
                dialogEvent.postValue(OneShotEvent(PairingServiceErrorEvent(::onBookingRequestError)))
                trackAsync(this, analytics, PairingBookingFailed)
            }
        }
    }

    /**
     * The state is cleared before the request runs again on IO; requestBooking itself does not
     * read the cleared fields.
     */
    private fun onBookingRequestError() {
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            requestBooking()
        }
    }

    /** The addresses of the paired ride (the current booking's pickup and destination). */
    internal suspend fun getAddress(): Result<DomainBooking> = Result.ResultSuccess(currentBookingSource.getCurrentBooking())

    /** The offered fare, shown once the destination is known. */
    internal suspend fun fetchFare() = loadFareOffer()

    /** The payment row, built again (after a destination or payment was chosen). */
    internal suspend fun fetchPaymentInfo() = buildBookingSummary()

    /** The driver card of the paired taxi. */
    suspend fun fetchCurrentBooking() = pairing.finalization.fetchCurrentBooking(this)

    /** The pickup and destination of the paired ride. */
    suspend fun fetchAddress() = pairing.finalization.fetchAddress(this)

    /** A destination was chosen (DestinationSelectedAction): the addresses, and with them the fare, are read again. */
    fun onDestinationSelected() {
        viewModelScope.launch(Dispatchers.IO) { fetchAddress() }
    }

    /** Google Pay returned [paymentData]: it becomes the ride's payment method, then the ride is booked. */
    suspend fun deletePaymentMethod(paymentData: String) = GooglePayPaymentMethodCoroutine(this, paymentData)()

    /** The destination field: opens the destination search. */
    internal fun onRetry() = onDismissFinalization()

    /** The booking request failed for good. */
    internal suspend fun onFailureCallback() = onSuccessCallback()

    /** Leaving the finalization (the dismiss was confirmed, or the paired booking is gone). */
    internal suspend fun onReviewCallback() = onAlert()

    /** Error dialogs of the Google Pay path (the screen's dialogs). */
    internal val errorLiveData get() = dialogLiveData

    /**
     * The fields are cleared at once, while the LiveData nulls arrive later through postValue. The
     * fare LiveData and bookingJob are left unchanged.
     */
    fun resetState() {
        paymentTextLiveData.postValue(null)
        addressLiveData.postValue(null)
        bookingSummary = null
        selectedPayment = null
        pickupAddress = null
        destinationAddress = null
        bookingSummaryLiveData.postValue(null)
    }
}
