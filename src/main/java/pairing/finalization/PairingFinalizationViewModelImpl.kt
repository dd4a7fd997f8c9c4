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
import androidx.lifecycle.p1_2
import androidx.lifecycle.viewModelScope
import bookingrequest.BookingRequestUseCase
import app.booking.result.BookingOutcome
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as HideLoader
import com.belronex.passengerapp.presentation.base.ShowLoader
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

class PairingFinalizationViewModelImpl(
    application: Application,
    private val currentBookingSource: CurrentBookingSource,
    private val addressRepository: AddressRepository,
    private val analytics: AnalyticsTracker,
    private val offerUseCase: OfferUseCase,
    private val fareFormatter: FareFormatter,
    private val goToPaymentSelector: () -> Unit,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val bookingRequestUseCase: BookingRequestUseCase,
    private val onDismissFinalization: () -> Unit,
    private val pairingUseCase: CreateBookingUseCase,
    private val tracker: NativePaymentMethodSource,
    private val configurationRepository: ConfigurationRepository,
    private val onRetry: (String, String) -> Unit,
    private val onCancel: suspend () -> Unit,
    private val onAlert: suspend () -> Unit,
    private val onSuccessCallback: suspend () -> Unit
) : BaseViewModel(application) {

    private val fareViewModel = FareViewModel()

    val screenState = MutableLiveData<UiState>()

    val navigationEvents = MutableLiveData<DriverVehicleInfo>()

    val dialogLiveData = MutableLiveData<OneShotEvent<ErrorDialogEvent>>()

    val paymentTextLiveData = MutableLiveData<String>()

    val addressLiveData = MutableLiveData<InlineErrorViewModel>()
    /**
     * The transform is attached once here, so every value posted below, including the null from
     * resetState, passes through it.
     */
    val bookingSummaryLiveData = MutableLiveData<PaymentMethodItemModel>().apply {
        p1_2.b(this, PaymentItemTransform(this@PairingFinalizationViewModelImpl))
    }
    val fareLiveData = MutableLiveData<FareViewModel>()
    val resultLiveData = MutableLiveData<OneShotEvent<FinalizationCompleted>>()

    private var selectedPayment: PaymentMethod2? = null
    private var bookingSummary: PaymentMethodItemModel? = null
    private var pickupAddress: DomainAddress? = null
    private var destinationAddress: DomainAddress? = null
    private var bookingJob: Job? = null

    override fun refresh() {
        trackAsync(this, analytics, PairingFinalizationViewed)
        // The summary is built only while no payment is selected, so a refresh keeps a method the
        // user already has; after resetState the next refresh fetches again.
        if (selectedPayment == null) {
            viewModelScope.launch(Dispatchers.IO) {
                buildBookingSummary()
            }
        }
    }

    override fun requestDismiss2() {
        dialogLiveData.postValue(OneShotEvent(PairingConfirmDismissEvent(
            onOptionalAction = {
                resetState()
                viewModelScope.launch(Dispatchers.IO) {
                    loadFareOffer()
                }
            },
            onCancel = {
                trackAsync(this, analytics, PairingDismissCancelled)
            },
            onShownCallback = {
                trackAsync(this, analytics, PairingDismissDialogShown)
            },
            onDismiss = {
                trackAsync(this, analytics, PairingDismissCancelled)
            }
        )))
    }

    fun onPaymentSelected() {
        // Runs on the main dispatcher, unlike refresh, which builds the same summary on IO.
        viewModelScope.launch {
            buildBookingSummary()
        }
    }

    private suspend fun loadFareOffer() {
        when (val result = offerUseCase.fetch()) {
            is Result.ResultSuccess -> {
                val fare = result.data
                // The same model instance is reused and posted again each time, so observers see
                // it mutated in place.
                fareViewModel.label = when (fare.type) {
                    DomainFare.FareType.FIXED -> getAppString(R.string.pair_pay_offer_fixed_fare)
                    DomainFare.FareType.ESTIMATED -> getAppString(R.string.pair_pay_offer_estimated_fare)
                    DomainFare.FareType.RANGE -> getAppString(R.string.pair_pay_offer_range_fare)
                }
                // The fare is formatted twice with the same currency code, once for display text
                // and once for the accessibility description.
                fareViewModel.estimatedFare = fareFormatter.format(fare, configurationRepository.getCurrencyCode()).formatted
                fareViewModel.isVisible = true
                fareViewModel.contentDescriptor = fareFormatter.format(fare, configurationRepository.getCurrencyCode()).contentDescription
                fareLiveData.postValue(fareViewModel)
            }

            is Result.ResultError -> {
                // On a failed offer the last label and amount stay in the shared model but are
                // hidden.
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
        // Copied to a local so the smart cast holds while building the item; a null method gives
        // the "select payment method" title and null body fields.
        val paymentMethod = selectedPayment
        bookingSummary = PaymentMethodItemModel(
            item = PaymentMethodListItem(
                title = paymentMethod?.getTitle(getApplication())
                    ?: getAppString(R.string.booking_screen_button_selectPaymentMethod),
                body = paymentMethod?.getBody(getApplication()),
                bodyDescription = paymentMethod?.getBodyDescription(getApplication()),
                bodyValueDescription = paymentMethod?.getBodyValueDescription(getApplication()),
                iconText = ActionButton(iconRes = getCardIconRes(selectedPayment)),
                onClickAction = PaymentMethodSelectedReference(this)
            ),
            icon = getDrawableFromApplication(this, getCardIconRes(selectedPayment))
        )
        // Posted, not set, because this runs both on IO and on the main dispatcher.
        bookingSummaryLiveData.postValue(bookingSummary)
    }

    private suspend fun requestBooking() {
        // The loader is shown and hidden around the suspend call, so both events are posted from
        // the calling dispatcher in order.
        loaderEvent.postValue(OneShotEvent(ShowLoader))
        val outcome = pairingUseCase.requestBooking(false)
        loaderEvent.postValue(OneShotEvent(HideLoader))
        // Cleared before branching so a retry from the error dialog can start a new request; the
        // slot holds no running job after this point.
        bookingJob = null
        // Only Booked and Confirmed post a completion result and clear state; PaymentMethodNeeded
        // reopens payment selection through the summary's click action, and Cancelled and Aborted
        // leave the screen as it is.
        when (outcome) {
            is BookingOutcome.Booked -> {
                resultLiveData.postValue(OneShotEvent(FinalizationCompleted))
                val reference = outcome.reference
                // The reference is read before resetState so the callback still gets it after
                // state is cleared.
                resetState()
                onRetry(reference, outcome.bookingId)
            }

            is BookingOutcome.Confirmed -> {
                resultLiveData.postValue(OneShotEvent(FinalizationCompleted))
                resetState()
                trackAsync(this, analytics, PairingBookingConfirmed)
                onCancel()
            }

            is BookingOutcome.PaymentMethodNeeded -> bookingSummary?.item?.onClickAction?.invoke()

            is BookingOutcome.Cancelled -> Unit

            is BookingOutcome.Failed -> dialogEvent.postValue(
                OneShotEvent(
                    buildErrorDialog(outcome.error, { _: AppError ->
                        val message = outcome.error?.description
                        // Only the Failed dialog passes the app name into the message; Rejected
                        // passes null.
                        val appName = getAppString(R.string.app_name)
                        buildDialogMessage(message, getApplication(), appName, null)
                    }, DialogTheme.DEFAULT)
                )
            )

            is BookingOutcome.Aborted -> Unit

            is BookingOutcome.Rejected -> dialogEvent.postValue(
                OneShotEvent(
                    buildErrorDialog(outcome.error, { _: AppError ->
                        buildDialogMessage(outcome.error?.description, getApplication(), null, null)
                    }, DialogTheme.DEFAULT)
                )
            )

            else -> {
                dialogEvent.postValue(OneShotEvent(PairingServiceErrorEvent(::onBookingRequestError)))
                trackAsync(this, analytics, PairingBookingFailed)
            }
        }
    }

    /**
     * Used as the retry action of the service error dialog; it clears state before booking again,
     * so the new summary is no longer available to a PaymentMethodNeeded outcome.
     */
    private fun onBookingRequestError() {
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            requestBooking()
        }
    }

    fun resetState() {
        // All LiveData here are cleared with postValue, so observers get null values
        // asynchronously, after this call returns.
        paymentTextLiveData.postValue(null)
        addressLiveData.postValue(null)
        bookingSummary = null
        selectedPayment = null
        pickupAddress = null
        destinationAddress = null
        bookingSummaryLiveData.postValue(null)
    }
}
