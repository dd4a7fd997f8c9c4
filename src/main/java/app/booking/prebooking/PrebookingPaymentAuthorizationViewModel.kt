package app.booking.prebooking

import account.AccountRepository
import address.AddressRepository
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.prebooking.PrebookingViewStatus.AUTHORIZING
import app.booking.prebooking.PrebookingViewStatus.CHANGING_PAYMENT_METHOD_FAILED
import app.booking.prebooking.PrebookingViewStatus.CHANGING_PAYMENT_METHOD_IN_PROGRESS
import app.booking.prebooking.PrebookingViewStatus.ERROR_AUTHORIZATION_FAILED_RETRY
import app.booking.prebooking.PrebookingViewStatus.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD
import app.booking.prebooking.PrebookingViewStatus.SUCCESS
import prebooking.PrebookingAuthorizationUseCase
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingConfirmRequest
import bookings.BookingRepository
import app.booking4.BookingUpdater
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import configuration.ConfigurationRepository
import confirmation.BookingConfirmer
import datasource.DataSource
import events.PaymentAuthorizationFailedEvent
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.result.UiState.UiError
import app.result.UiState.UiSuccess
import app.payment.methods.DomainGooglePay
import payment.PaymentMethod
import payment.usecase.UpdatePaymentMethodUseCase
import paymentoptions.PaymentMethodRepository
import app.intent.PromptView
import analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the pre-booking payment bottom sheet through authorizing, retry, payment method change
 * and success states; the screen is dismissed when there is no booking or after success.
 */
internal class PrebookingPaymentAuthorizationViewModel(
    app: Application,
    private val configurationRepository: ConfigurationRepository,
    private val eventTracker: AnalyticsTracker,
    private val bookingRepository: BookingRepository,
    private val bookingConfirmer: BookingConfirmer,
    private val accountRepository: AccountRepository,
    private val addressRepository: AddressRepository,
    private val prebookingPaymentAuthorizationUseCase: PrebookingAuthorizationUseCase,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val bookingUpdater: BookingUpdater,
    private val locationRepository: DataSource,
    private val cardRepository: DataSource,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val screenCallbacks: PromptView,
) : BaseViewModel(app) {

    internal var booking: DomainBooking? = null
    private var changingPaymentMethod = false
    private val state = MutableStateFlow(PrebookingPaymentAuthorizationScreenState())
    /**
     * One retry is offered per view model instance; the count is never restored, so a second
     * failure always asks for another payment method.
     */
    private var retriesLeft = 1

    /**
     * Runs on IO but switches to Main for every screen callback; with no booking set by this point
     * the screen is dismissed at once.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            initializeBooking()
        }
    }

    private suspend fun authorizeBooking(booking: DomainBooking) {
        // A missing booking id is sent as an empty string rather than skipping confirmation.
        when (val result = bookingConfirmer.confirmBooking(DomainBookingConfirmRequest(booking.bookingId.orEmpty()))) {
            is UiError ->
                state.update {
                    it.copy(bottomSheetState = CHANGING_PAYMENT_METHOD_FAILED)
                }.also {
                    changingPaymentMethod = false
                }
            UiSuccess -> {
                state.update {
                    it.copy(bottomSheetState = SUCCESS)
                }.also {
                    changingPaymentMethod = false
                }
                // Leave the success state visible for a moment before closing.
                delay(2000)
                // Dismissal is launched on Main because this code runs on IO after the delay.
                viewModelScope.launch(Dispatchers.Main) {
                    screenCallbacks.dismiss()
                }
            }
        }
    }
    private suspend fun initializeBooking() {
        this.booking?.let {
            withContext(Dispatchers.Main) {
                screenCallbacks.showBooking(it)
            }
        }
        if (this.booking == null)
            withContext(Dispatchers.Main) {
                screenCallbacks.dismiss()
            }
    }
    /**
     * AUTHORIZING is shown before the null check, so with no booking the sheet stays in that
     * state.
     */
    fun authorizePayment() {
        state.update { it.copy(bottomSheetState = AUTHORIZING) }
        viewModelScope.launch(Dispatchers.IO) {
            val booking = booking ?: return@launch
            when (val result = prebookingPaymentAuthorizationUseCase.getPaymentAuthorization(booking)) {
                is UiError -> {
                    // The retry state is set before the failure event is tracked, so the sheet
                    // updates even if tracking is slow.
                    retryOrSelectPaymentMethod()
                    eventTracker.trackEventSuspend(PaymentAuthorizationFailedEvent)
                }
                // Success leaves the state unchanged here.
                UiSuccess -> {
                }
            }
        }
    }
    fun changePaymentMethod(paymentMethod: PaymentMethod?) {
        if (paymentMethod == null)
            return
        // Google Pay only refreshes the price for the rounded fare; the booking and sheet state
        // are left as they are.
        if (paymentMethod is DomainGooglePay && paymentMethod.id == "google_pay")
            viewModelScope.launch {
                updatePaymentMethodUseCase.fetchPaymentPrice(booking?.pricing?.roundedPrice)
            }
        else {
            booking?.let { mBooking ->
                state.update { it.copy(bottomSheetState = CHANGING_PAYMENT_METHOD_IN_PROGRESS) }
                changingPaymentMethod = true
                // The booking object is changed in place before the update call, so a failed
                // update still leaves the new method on it.
                mBooking.paymentMethod = paymentMethod
                viewModelScope.launch(Dispatchers.IO) {
                    when (val result = bookingUpdater.updateBooking(mBooking)) {
                        is ResultError ->
                            state.update {
                                it.copy(bottomSheetState = CHANGING_PAYMENT_METHOD_FAILED)
                            }.also {
                                changingPaymentMethod = false
                            }
                        is ResultSuccess -> result.data.takeIf {
                            it.requiresAuthorization
                        }?.let {
                            booking = booking?.copy(clientPaymentSecret = it.clientPaymentSecret)
                            authorizePayment()
                        } ?: authorizeBooking(mBooking)
                    }
                }
            }
        }
    }
    /**
     * A true value shows the payment method selector.
     */
    fun setPaymentInProgress(bool: Boolean) = state.update { state ->
        state.copy(showPaymentMethodSelector = bool)
    }
    // One retry is offered before the user is asked to pick another payment method.
    fun retryOrSelectPaymentMethod() {
        state.update {
            if (retriesLeft > 0) {
                retriesLeft -= 1
                it.copy(bottomSheetState = ERROR_AUTHORIZATION_FAILED_RETRY)
            } else {
                it.copy(bottomSheetState = ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD)
            }
        }
    }
}
