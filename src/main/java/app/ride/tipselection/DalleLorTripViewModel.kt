/*
 * Drives the post-trip tip screen. It loads a booking, builds four preset tips in the booking's
 * tip type, tracks a preset pick or a typed amount, and publishes the result through uiState. Both
 * fetch paths end in onBookingFetched, which sets booking and tipType, builds the presets and
 * starts a slow 30-second poll. A 5-second poll, started with error handling, watches for a posted
 * tip and moves the screen to THANK_YOU. The fields tipAmount, selectedTip and tipOptions are kept
 * in step with uiState by the selection handlers, and starting a poll cancels the one before it.
 */
package app.ride.tipselection

import analytics.AnalyticsJourneyTracker
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.core.OneShotEvent
import app.di.DensityUtils
import app.dialogs.DuplicatePaymentError
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PaymentDeclinedError
import app.dialogs.PaymentMethodNotAllowedError
import app.dialogs.TipAmountTooLowError
import app.fees.FeeMessageFactory
import app.format.ContextPercentFormatter
import app.format.OfferDateFormatter
import app.format.TipPriceFormatter
import app.intent.ActivityFlowNavigator
import app.payment.methods.DomainGooglePay
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.elnovia.BaseElnoViaViewModel
import app.ui2.getFormattedString
import bookings.GetBookingUseCaseImpl
import bookingsource.BookingRepository
import bookingsource.DefaultBookingFetcher
import flows.DefaultCancellationFlow
import configuration.ConfigurationRepository
import app.error.AppError
import fi.taksitampere.mobile.R
import googlepay.GooglePayProcessorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import monetary.TipType
import paymentmethod.CreateStripeNativePaymentMethodUseCase
import paymentmethod2.PaymentMethodFormatterImpl
import app.storage.KeyValueStore
import pushpermission.RequestCustomPushNotificationsPromptUseCaseImpl
import kotlin.time.Duration.Companion.seconds

class DalleLorTripViewModel(
    application: Application,
    errorReporter: DefaultCancellationFlow,
    cancelBookingAction: suspend (String) -> Unit,
    private val finishAction: suspend () -> Unit,
    analyticsJourneyTracker: AnalyticsJourneyTracker,
    updateJourneyLifecycleUseCase: suspend () -> Unit,
    getBookingUseCase: DefaultBookingFetcher,
    reportErrorUseCase: BookingRepository,
    internal val amountFormatter: TipPriceFormatter,
    private val tipAmountFormatter: ContextPercentFormatter,
    internal val currencyFormatter: OfferDateFormatter,
    getCountryNameUseCase: suspend () -> Unit,
    requestCustomPushNotificationsPromptUseCase: RequestCustomPushNotificationsPromptUseCaseImpl,
    internal val dataSource: PaymentMethodFormatterImpl,
    internal val paymentRepository: GooglePayProcessorImpl,
    private val receiptRepository: ActivityFlowNavigator,
    internal val tipFormatter: FeeMessageFactory,
    private val bookingRepository: GetBookingUseCaseImpl,
    private val preferencesRepository: KeyValueStore,
    internal val analyticsTracker: CreateStripeNativePaymentMethodUseCase,
    internal val configurationRepository: ConfigurationRepository,
    private val resourceProvider: DensityUtils
) : BaseElnoViaViewModel(
    application,
    getBookingUseCase,
    reportErrorUseCase,
    analyticsJourneyTracker,
    errorReporter,
    amountFormatter,
    getCountryNameUseCase,
    requestCustomPushNotificationsPromptUseCase,
    cancelBookingAction,
    updateJourneyLifecycleUseCase,
    finishAction,
    configurationRepository
) {
    // Defaults to CURRENCY until a booking arrives; onBookingFetched overwrites it from the
    // booking's tip.
    internal var tipType: TipType = TipType.CURRENCY
    // Current presets with their selection marks; each change replaces the whole list and pushes
    // it into uiState.tipsList.
    internal var tipOptions: List<TipOption> = emptyList()
    // The single state the screen renders; every handler changes it with update and copy.
    val uiState = MutableStateFlow(DalleLorTripScreenState())
    // The amount to send, set both by a preset pick and by typed input.
    internal var tipAmount = 0.0
    // The picked preset, or null when the amount was typed.
    internal var selectedTip: TipOption? = null

    // Set the first time the poll sees a tip, so the switch to THANK_YOU happens only once.
    internal var tipPosted = false
    // The running poll job, kept so that a new start or stopBookingRefresh can cancel it.
    private var bookingRefresh: Job? = null

    /** The currency the tips are shown in (the configuration's). */
    internal var currencyCode = ""

    // Reads the configuration's currency code on the IO dispatcher; createTipOption and the
    // low-tip message read this field when they format prices.
    init {
        viewModelScope.launch(Dispatchers.IO) { currencyCode = configurationRepository.getCurrencyCode() }
    }

    // Builds an unselected option whose label depends on tipType. PERCENTAGE formats the amount
    // truncated to an integer, so 15.0 becomes 15. CURRENCY formats the amount as a price in
    // currencyCode, and any other type gets an empty label.
    private fun createTipOption(amount: Double): TipOption {
        return TipOption(
            amount = amount,
            displayText = when (tipType) {
                TipType.PERCENTAGE -> tipAmountFormatter.formatPercent(amount.toInt())
                TipType.CURRENCY -> amountFormatter.formatPrice(
                    amount,
                    currencyCode
                )

                else -> ""
            },
            isSelected = false
        )
    }

    fun handlePaymentError(error: AppError?) {
        // Maps the error code to a specific dialog; a null error or an unknown code falls back to
        // the generic dialog.
        val event = when (error?.code) {
            "PAYMENT_METHOD_NOT_ALLOWED" -> PaymentMethodNotAllowedError
            "DUPLICATE_PAYMENT" -> DuplicatePaymentError
            "PAYMENT_DECLINED" -> PaymentDeclinedError
            else -> GenericDialogErrorEvent()
        }
        dialogEvent.postValue(OneShotEvent(event))
    }
    // Dismisses first, then stores the booking id under a fixed key to record that its tip was
    // declined; with no booking id, nothing is stored.
    fun rememberDeniedBooking() {
        requestDismiss()
        booking?.bookingId?.let {
            preferencesRepository.putString("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", it, null)
        }
    }
    // Both fetch paths land here: it stores the booking and takes tipType from the booking's tip
    // amount, using CURRENCY when that is absent.
    fun onBookingFetched(it: ResultSuccess<DomainBooking>) {
        it.data.also {
            booking = it
            tipType = it?.tip?.amount?.type ?: TipType.CURRENCY
        }
        // Presets are fixed: 1, 3, 5 and 10 in currency, or 5, 10, 15 and 20 percent. Any other
        // type leaves tipOptions as it was.
        when (tipType) {
            TipType.CURRENCY -> {
                tipOptions = listOf(
                    createTipOption(1.0),
                    createTipOption(3.0),
                    createTipOption(5.0),
                    createTipOption(10.0)
                )
            }

            TipType.PERCENTAGE -> {
                tipOptions = listOf(
                    createTipOption(5.0),
                    createTipOption(10.0),
                    createTipOption(15.0),
                    createTipOption(20.0)
                )
            }

            else -> {}
        }
        // Starts the 30-second poll without error handling, cancelling any poll already running.
        startBookingRefresh(false)
        viewModelScope.launch { updateScreen(false) }
    }

    /** The passenger picked one of the offered tips: it is the tip to send. */
    fun onTipSelected(tip: TipOption) {
        selectedTip = tip
        tipAmount = tip.amount
        // Marks selection by comparing amounts, so picking 5.0 marks every option worth 5.0 and
        // clears the others.
        tipOptions = tipOptions.map { it.copy(isSelected = it.amount == tip.amount) }
        uiState.update {
            // The send button is enabled without the minimum check, since every preset is at least
            // 1.
            it.copy(tipsList = tipOptions, currentTipAmount = tip.displayText, isSendTipButtonEnabled = true)
        }
    }

    /** The passenger typed an amount of their own (the custom tip dialog): no offered tip is selected then. */
    fun onCustomTipChanged(text: String) {
        // Accepts a comma decimal separator, so "2,5" becomes 2.5. Unparseable text counts as 0.0,
        // which then fails the minimum check below.
        val amount = text.replace(',', '.').trim().toDoubleOrNull() ?: 0.0
        selectedTip = null
        tipAmount = amount
        // Clearing selectedTip and every mark records the amount as typed rather than picked.
        tipOptions = tipOptions.map { it.copy(isSelected = false) }
        uiState.update {
            // The label goes through createTipOption so it matches the presets' format.
            it.copy(tipsList = tipOptions, currentTipAmount = createTipOption(amount).displayText)
        }
        // Applies the minimum check, which sets the send button and may post the too-low dialog.
        onTipAmountChanged(amount)
    }

    /** Send tip: the confirmation of the chosen tip. */
    fun onConfirmTip() {
        uiState.update { it.copy(tipState = TipState.CONFIRM_TIP) }
    }

    /** Closing the screen: after the thanks it just closes; before a tip is sent the booking is remembered as declined. */
    fun onDismissClick() {
        if (uiState.value.tipState == TipState.THANK_YOU) requestDismiss() else rememberDeniedBooking()
    }

    /** Opens another part of the app (e.g. the payment methods from the thanks). */
    fun navigate(route: app.intent.Flow) {
        receiptRepository.open(route, null)
    }
    fun onTipAmountChanged(amount: Double) {
        // Amounts below 1.0 fail: 0.5 posts the too-low dialog and disables send, while 1.0
        // enables it.
        val isTipValid = !(amount < 1.0)
        if (!isTipValid) {
            // The message shows the minimum, 1.0, formatted as a price in currencyCode.
            val message = getFormattedString(
                R.string.ride_summary_error_low_tip_payment_message,
                amountFormatter.formatPrice(1.0, currencyCode)
            )
            dialogEvent.postValue(OneShotEvent(TipAmountTooLowError(message)))
        }
        uiState.update { it.copy(isSendTipButtonEnabled = isTipValid) }
    }
    // Polls the booking until it is null or reaches a terminal status. With withErrorHandling it
    // fetches every 5 seconds on Default and watches for a tip; without it, it fetches then waits
    // 30 seconds and stops on a failed fetch. The returned job replaces bookingRefresh after the
    // previous job is cancelled.
    fun startBookingRefresh(withErrorHandling: Boolean = false): Job = viewModelScope.launch(Dispatchers.Main) {
        while (isActive) {
            // Re-read on each pass, so a booking replaced by a fetch is the one checked next, and
            // a null booking ends the loop.
            val currentBooking = booking ?: break
            if (currentBooking.status in TERMINAL_STATUSES) break
            else if (withErrorHandling) withContext(Dispatchers.Default) {
                // The delay comes before the fetch, so the first check happens 5 seconds after
                // start.
                delay(5.seconds)
                val res = bookingRepository.execute(currentBooking.bookingId)
                if (res is ResultSuccess) {
                    res.data
                        .let {
                            booking = it
                            // A tip amount above zero is treated as posted; a missing tip counts
                            // as 0.0.
                            if ((it.tip?.amount?.amountAsType ?: 0.0) > 0.0) {
                                // The THANK_YOU switch happens once, but finishAction runs on each
                                // pass that sees a tip.
                                if (!tipPosted) {
                                    tipPosted = true
                                    uiState.update { state -> state.copy(tipState = TipState.THANK_YOU) }
                                }
                                finishAction()
                            }
                        }
                } else if (res is ResultError) {
                    // An error result shows the mapped dialog, and the loop tries again after the
                    // next 5-second delay.
                    handlePaymentError(res.error)
                } else {
                    // Reached only for a result that is neither success nor error: clears the
                    // capturing spinner and waits an extra 5 seconds.
                    uiState.update { it.copy(isLoadingCapturingTip = false) }
                    delay(5.seconds)
                }
            } else {
                // Slow mode fetches right away, then waits 30 seconds after a success; any other
                // result ends the loop.
                val res = bookingRepository.execute(currentBooking.bookingId)
                if (res is ResultSuccess) {
                    res.data.also {
                        booking = it
                    }
                    delay(30.seconds)
                } else break
            }
        }

    }.also { bookingRefresh?.cancel(); bookingRefresh = it }

    /** Stops the booking polling (the screen is paused). */
    fun stopBookingRefresh() {
        // Cancelling leaves bookingRefresh set; polling resumes only when startBookingRefresh is
        // called again.
        bookingRefresh?.cancel()
    }

    fun fetchCurrentBooking() {
        // Uses the base class fetch; an error closes the screen instead of showing tips.
        viewModelScope.launch {
            when (val res = fetchBooking()) {
                is ResultSuccess -> onBookingFetched(res)
                is ResultError -> requestDismiss()
            }
        }
    }

    // Loads the booking by id through bookingRepository. Success and error are handled as in
    // fetchCurrentBooking, and any other result does nothing.
    suspend fun fetchBookingFromHistory(id: String) {
        bookingRepository.execute(id)
            .let {
                if (it is ResultSuccess) {
                    onBookingFetched(it)
                } else if (it is ResultError) {
                    requestDismiss()
                }
            }
    }

    // Pays the tip with the Google Pay method; sendTip moves to the thank-you state or shows the
    // error-code dialog.
    suspend fun finishGooglePayPayment(payment: DomainGooglePay) {
        // The tip is paid with the Google Pay method just created instead of the booking's own.
        booking?.paymentMethod = payment
        sendTip()
    }

    private companion object {
        /** Statuses after which the booking no longer changes, so polling it stops. */
        val TERMINAL_STATUSES = setOf(BookingStatus2.CANCELLED, BookingStatus2.NO_SHOW, BookingStatus2.DRIVER_NOT_FOUND)
    }
}
