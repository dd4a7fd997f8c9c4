/*
 * Drives the payment-authorization sheet for a prebooking: it loads the booking, publishes a
 * screen state through a MutableStateFlow, and moves the sheet between authorizing, error,
 * payment-method-change and success statuses. loadBookingData runs the initializer, fetches the
 * booking, then fills the state or dismisses the screen. A payment method change saves the booking
 * and then confirms it. A confirmation that demands authorization starts authorizePayment, whose
 * provider answer comes back through listenToPaymentStatus. The changingPaymentMethod flag and the
 * AUTHORIZING status keep getUpdatedPaymentAuthorization from overwriting the booking while those
 * flows run.
 */
package app.booking.prebooking

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.booking.prebooking.PrebookingViewStatus.AUTHORIZATION_REQUIRED
import app.booking.prebooking.PrebookingViewStatus.AUTHORIZING
import app.booking.prebooking.PrebookingViewStatus.CHANGING_PAYMENT_METHOD_FAILED
import app.booking.prebooking.PrebookingViewStatus.CHANGING_PAYMENT_METHOD_IN_PROGRESS
import app.booking.prebooking.PrebookingViewStatus.ERROR_AUTHORIZATION_FAILED_RETRY
import app.booking.prebooking.PrebookingViewStatus.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD
import app.booking.prebooking.PrebookingViewStatus.ERROR_CARD_DECLINED
import app.booking.prebooking.PrebookingViewStatus.ERROR_CARD_EXPIRED
import app.booking.prebooking.PrebookingViewStatus.ERROR_INSUFFICIENT_FUNDS
import app.booking.prebooking.PrebookingViewStatus.SUCCESS
import prebooking.PrebookingAuthorizationUseCase
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCancelRequest
import app.booking.domain.DomainBookingConfirmRequest
import app.booking5.BookingRepository
import app.booking4.BookingUpdater
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.model.AddressInfoCellModel
import app.payment.display.getTitleText
import bookingdetails.BookingDetailsModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import events.PaymentAuthorizationFailedEvent
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.result.UiState.UiError
import app.result.UiState.UiIdle
import app.payment.methods.DomainGooglePay
import fi.taksitampere.mobile.R
import message.MessageContent
import payment.PaymentMethod
import payment.usecase.UpdatePaymentMethodUseCase
import app.intent.PromptView
import analytics.AnalyticsTracker
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrebookingPaymentAuthorizationViewModel(
    app: Application,
    internal val eventTracker: AnalyticsTracker,
    private val bookingRepository: BookingRepository,
    private val prebookingPaymentAuthorizationUseCase: PrebookingAuthorizationUseCase,
    private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val bookingUpdater: BookingUpdater,
    internal val screenCallbacks: PromptView,
) : BaseViewModel(app) {

    /**
     * Null until loadBookingData's fetch succeeds; authorizePayment, changePaymentMethod and
     * getUpdatedPaymentAuthorization do nothing with the booking while it is null.
     */
    internal var booking: DomainBooking? = null
    /** The names the payment-authorization coroutines use ([confirmPaymentResultCoroutine], [GooglePayResultCoroutine2]). */
    internal val authorizePaymentUseCase get() = prebookingPaymentAuthorizationUseCase
    internal val googlePayUseCase get() = updatePaymentMethodUseCase
    internal val messageLiveData get() = messageEvent
    /**
     * Set when a non-Google-Pay method is submitted and cleared when the save or the confirmation
     * fails or the confirmation returns; while true, getUpdatedPaymentAuthorization skips its
     * refresh.
     */
    var changingPaymentMethod = false
    val state = MutableStateFlow(PrebookingPaymentAuthorizationScreenState())
    /**
     * Starts at 1 and is not reset in this class, so only the first authorization failure offers a
     * retry.
     */
    private var retriesLeft = 1

    /** The language the backend answers booking texts in. */
    private val language: String get() = Locale.getDefault().language

    /**
     * Confirms the booking after its payment method changed; a confirmation that asks for payment
     * authorization starts it with the new client secret, otherwise the booking is done.
     */
    internal suspend fun authorizeBooking(booking: DomainBooking) {
        // A missing bookingId is sent as an empty string rather than stopping the call.
        when (val result = bookingRepository.confirmBooking(DomainBookingConfirmRequest(booking.bookingId.orEmpty()), language)) {
            is ResultError ->
                state.update {
                    it.copy(bottomSheetState = CHANGING_PAYMENT_METHOD_FAILED)
                }.also {
                    // Clearing the flag lets getUpdatedPaymentAuthorization refresh again.
                    changingPaymentMethod = false
                }
            is ResultSuccess -> {
                val confirmed = result.data
                changingPaymentMethod = false
                // Authorization starts only when the backend both asks for it and returns a
                // secret; a request without a secret is treated as success.
                if (confirmed.requiresPaymentAuthorization == true && confirmed.clientPaymentSecret != null) {
                    // The secret goes onto the view model's booking, not the argument, because
                    // authorizePayment reads this.booking.
                    this.booking = this.booking?.copy(clientPaymentSecret = confirmed.clientPaymentSecret)
                    authorizePayment()
                } else {
                    finishWithSuccess()
                }
            }
        }
    }

    /** Shows the success state for a moment, then closes the screen and opens the booking's details. */
    private suspend fun finishWithSuccess() {
        state.update { it.copy(bottomSheetState = SUCCESS) }
        // Leave the success state visible for a moment before closing.
        delay(2000)
        // Navigation runs in a new main-dispatcher coroutine of viewModelScope, after the delay
        // above has finished.
        viewModelScope.launch(Dispatchers.Main) {
            navigateToBookingDetailsCoroutine(this@PrebookingPaymentAuthorizationViewModel)
        }
    }

    /** Shows the loaded booking; with no booking the screen is dismissed at once. */
    private suspend fun initializeBooking() {
        // Both branches switch to Main before touching the state and the callbacks because this
        // runs inside loadBookingData's IO coroutine.
        this.booking?.let { loaded ->
            withContext(Dispatchers.Main) {
                state.update {
                    it.copy(
                        screenLoadingState = LoadingState.SUCCESS,
                        bottomSheetLoadingState = LoadingState.SUCCESS,
                        bookingDetailsModel = toDetailsModel(loaded),
                        bookingPaymentMethod = loaded.paymentMethod,
                    )
                }
            }
        }
        // A null booking means the fetch failed, so the screen is marked as errored and dismissed.
        if (this.booking == null)
            withContext(Dispatchers.Main) {
                state.update { it.copy(screenLoadingState = LoadingState.ERROR) }
                screenCallbacks.dismiss()
            }
    }

    /** Loads the prebooking named by the screen's arguments. */
    fun loadBookingData(args: PrebookingPaymentAuthorizationFragmentArgs) {
        viewModelScope.launch(Dispatchers.IO) {
            // The initializer runs in the same IO coroutine and finishes before the booking is
            // fetched.
            PrebookingAuthorizationInitializer(this@PrebookingPaymentAuthorizationViewModel)()
            // A failed fetch stores null, which initializeBooking turns into dismissal.
            booking = when (val result = bookingRepository.getBookingById(args.bookingId, language)) {
                is ResultSuccess -> result.data
                is ResultError -> null
            }
            initializeBooking()
        }
    }

    /**
     * Re-reads the booking (back from an external payment screen, say) so its payment method and
     * authorization secret are current; the sheet's state is kept.
     */
    fun getUpdatedPaymentAuthorization() {
        // There is nothing to refresh before a booking has loaded.
        val bookingId = booking?.bookingId ?: return
        // Skipped while authorizing or changing the method, so the refetch cannot replace the
        // booking or secret those flows are using.
        if (state.value.bottomSheetState == AUTHORIZING || changingPaymentMethod) return
        viewModelScope.launch(Dispatchers.IO) {
            // A failed refetch is ignored and the previous booking is kept.
            val fetched = (bookingRepository.getBookingById(bookingId, language) as? ResultSuccess)?.data ?: return@launch
            booking = fetched
            state.update {
                it.copy(bookingDetailsModel = toDetailsModel(fetched), bookingPaymentMethod = fetched.paymentMethod)
            }
        }
    }

    /** Moves the sheet to [bottomSheetState]. */
    fun updateRefreshState(bottomSheetState: PrebookingViewStatus) {
        state.update { it.copy(bottomSheetState = bottomSheetState) }
    }

    /** Creates the Google Pay method from the sheet's result and makes it the booking's method. */
    fun setGooglePayResult(googlePayResult: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The first lambda posts a generic error dialog and marks the change as failed; the
            // second hands its argument to changePaymentMethod.
            updatePaymentMethodUseCase.createGooglePayPaymentMethod(
                googlePayResult,
                {
                    messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                    updateRefreshState(CHANGING_PAYMENT_METHOD_FAILED)
                },
                { changePaymentMethod(it) },
            )
        }
    }

    /**
     * Handles the payment provider's answer to a confirmation started by [authorizePayment]: a
     * card error gets its own sheet, success confirms the authorization with the backend.
     */
    fun listenToPaymentStatus(requestCode: Int, data: Intent?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The request code and result intent are passed on unchanged to
            // confirmPaymentResultCoroutine on the IO dispatcher.
            confirmPaymentResultCoroutine(this@PrebookingPaymentAuthorizationViewModel, requestCode, data)
        }
    }

    /** Cancels the prebooking; the screen closes once the backend has cancelled it. */
    suspend fun cancelBooking(bookingId: String) {
        // UiError puts the sheet's loading state back to SUCCESS and shows a generic error dialog;
        // UiIdle means the cancellation went through.
        when (bookingRepository.cancelBooking(DomainBookingCancelRequest(bookingId))) {
            is UiError -> {
                state.update { it.copy(bottomSheetLoadingState = LoadingState.SUCCESS) }
                messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            }
            // dismiss is called on the main dispatcher.
            UiIdle -> withContext(Dispatchers.Main) {
                screenCallbacks.dismiss()
            }
        }
    }

    /**
     * The sheet is marked AUTHORIZING at once, on the caller's thread, before the use case is
     * asked on IO for the booking's authorization. UiError goes to retryOrSelectPaymentMethod and
     * is tracked as a failure. UiIdle waits for the provider's answer through
     * listenToPaymentStatus.
     */
    fun authorizePayment() {
        state.update { it.copy(bottomSheetState = AUTHORIZING) }
        viewModelScope.launch(Dispatchers.IO) {
            val booking = booking ?: return@launch
            when (val result = prebookingPaymentAuthorizationUseCase.getPaymentAuthorization(booking)) {
                is UiError -> {
                    // The sheet moves to its error status before the failure event is tracked.
                    retryOrSelectPaymentMethod()
                    eventTracker.trackEventSuspend(PaymentAuthorizationFailedEvent)
                }
                // The provider's answer comes back through listenToPaymentStatus.
                UiIdle -> {
                }
            }
        }
    }
    /**
     * Null is ignored. The Google Pay entry whose id is "google_pay" only starts a price fetch for
     * the booking's total and leaves the booking unchanged. Any other method is set on the booking
     * and saved through bookingUpdater; a successful save is then confirmed by authorizeBooking.
     */
    fun changePaymentMethod(paymentMethod: PaymentMethod?) {
        if (paymentMethod == null)
            return
        if (paymentMethod is DomainGooglePay && paymentMethod.id == "google_pay")
            viewModelScope.launch {
                updatePaymentMethodUseCase.fetchPaymentPrice(booking?.pricing?.totalPrice)
            }
        else {
            // With no booking loaded, neither the state nor the flag changes.
            booking?.let { mBooking ->
                state.update { it.copy(bottomSheetState = CHANGING_PAYMENT_METHOD_IN_PROGRESS, bookingPaymentMethod = paymentMethod) }
                // The flag is set before the coroutine starts, so getUpdatedPaymentAuthorization
                // is blocked immediately.
                changingPaymentMethod = true
                // The loaded booking is changed in place, so this.booking carries the new method
                // before the backend update is sent.
                mBooking.paymentMethod = paymentMethod
                viewModelScope.launch(Dispatchers.IO) {
                    when (val result = bookingUpdater.updateBooking(mBooking)) {
                        is ResultError ->
                            state.update {
                                it.copy(bottomSheetState = CHANGING_PAYMENT_METHOD_FAILED)
                            }.also {
                                changingPaymentMethod = false
                            }
                        is ResultSuccess -> authorizeBooking(mBooking)
                    }
                }
            }
        }
    }
    /**
     * Only toggles showPaymentMethodSelector; the sheet status is left as it is.
     */
    fun setPaymentInProgress(bool: Boolean) = state.update { state ->
        state.copy(showPaymentMethodSelector = bool)
    }
    // One retry is offered before the user is asked to pick another payment method.
    fun retryOrSelectPaymentMethod() {
        // Example: the first failure finds retriesLeft at 1, lowers it to 0 and shows the retry
        // status; the next failure finds 0 and asks for another payment method.
        state.update {
            if (retriesLeft > 0) {
                retriesLeft -= 1
                it.copy(bottomSheetState = ERROR_AUTHORIZATION_FAILED_RETRY)
            } else {
                it.copy(bottomSheetState = ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD)
            }
        }
    }

    /** The summary the screen shows for [booking]: when and where, how it is paid, with what and for how much. */
    private fun toDetailsModel(booking: DomainBooking): BookingDetailsModel {
        // Strings come from the application context, and dates and amounts are formatted in the
        // default locale.
        val context = getApplication<Application>()
        val pickupDate = booking.pickupDate
        // Via stops with null or empty descriptions are dropped, and a missing via list becomes
        // empty; a booking with no payment method, offer or price gets a null section for it.
        return BookingDetailsModel(
            addressInfo = AddressInfoCellModel(
                id = booking.bookingId,
                time = pickupDate?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
                date = pickupDate?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                pickup = booking.pickup?.description,
                destination = booking.destination?.description,
                vias = booking.vias?.mapNotNull { it.description }?.filter { it.isNotEmpty() } ?: emptyList(),
                requiresPaymentAuthorization = booking.requiresPaymentAuthorization == true,
            ),
            paymentMethod = booking.paymentMethod?.let {
                MessageContent(title = context.getString(R.string.generic_header_payment_method), subtitle = it.getTitleText(context))
            },
            vehicle = booking.offer?.let {
                MessageContent(title = context.getString(R.string.generic_header_vehicle_type), subtitle = it.name)
            },
            price = booking.pricing?.totalPrice?.let { total ->
                val format = NumberFormat.getCurrencyInstance()
                // The currency comes from a string resource, and Currency.getInstance throws
                // IllegalArgumentException if that value is not an ISO 4217 code. Example: a total
                // of 25.5 with EUR in a Finnish locale formats as "25,50 €".
                format.currency = Currency.getInstance(context.getString(R.string.currency_iso_code))
                MessageContent(title = context.getString(R.string.prebook_summary_price), subtitle = format.format(total))
            },
            showAuthorizationMayBeRequired = booking.requiresPaymentAuthorization == true,
        )
    }
}
