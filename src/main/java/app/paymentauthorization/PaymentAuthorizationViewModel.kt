/*
 * Drives a payment authorization screen by polling the placed booking and reacting to its status.
 * onShown starts a coroutine loop that calls authorizePayment every POLL_INTERVAL_MS; each placed
 * result is stored in bookingData and its status goes to handlePlacedBookingStatus, which confirms
 * the payment, confirms the booking, reports success through onBookingConfirmed, or aborts and
 * shows an error. The loop runs while isPolling is true; stopPolling, resetPollingState and both
 * error methods set it false, and resetPollingState also cancels pollingJob. Error dialogs are
 * posted as one-shot events whose dismiss actions run the constructor callbacks on the IO
 * dispatcher, and subclasses supply awaitUpdatedBooking.
 */
package app.paymentauthorization

import abort.AbortBookingUseCase
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.domain.BookingStatus
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingConfirmRequest
import app.core.OneShotEvent
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PaymentAuthorizationDismissDialogEvent
import app.dialogs.PreauthErrorEvent
import app.result.Result
import app.result.UiState
import authorization.AuthorizePaymentUseCase
import bookingstatus.BookingStatus2 as PlacedBookingResult
import com.belronex.passengerapp.presentation.base.BaseViewModel
import createbooking.ConfirmBookingUseCase
import createbooking.UpdateBookingUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLog
import message.ErrorMessage
import message.RefreshMessage
import messaging.CancellationSharedMessageProvider
import payment.ConfirmPaymentUseCase
import placedbooking.GetPlacedBookingUseCase
import kotlinx.coroutines.delay
import util.logTag as tag

/**
 * Abstract ViewModel for handling payment authorization flows.
 *
 * This class provides common functionality for managing payment authorization,
 * including booking status polling, error handling, and dismissal.
 */
abstract class PaymentAuthorizationViewModel(
    application: Application,
    protected val confirmBookingUseCase: ConfirmBookingUseCase,
    private val updateBookingUseCase: UpdateBookingUseCase,
    val confirmPaymentUseCase: ConfirmPaymentUseCase,
    private val abortBookingUseCase: AbortBookingUseCase,
    private val getPlacedBookingUseCase: GetPlacedBookingUseCase,
    private val authorizePaymentUseCase: AuthorizePaymentUseCase,
    private val onBookingConfirmedCallback: (suspend () -> Unit)?,
    private val onConfirmedAction: (suspend () -> Unit)?,
    private val onErrorDismissedCallback: (suspend () -> Unit)?,
    private val onPreAuthErrorDismissedCallback: (suspend () -> Unit)?,
    private val messageProvider: CancellationSharedMessageProvider,
) : BaseViewModel(application) {

    protected var pollingJob: Job? = null
    /**
     * Loop condition of the polling coroutine; clearing it ends the loop after the current pass
     * instead of cancelling it.
     */
    private var isPolling = false
    /**
     * Cleared by resetPollingState, which both error methods call before they test it.
     */
    var isErrorShown = false
    var isDismissing = false
    var isChangingPaymentMethod = false
    /**
     * Set on the first REQUIRES_PAYMENT_CONFIRMATION status; nothing in this class clears it.
     */
    protected var isPaymentConfirmationRequested = false

    /**
     * The booking from the latest PlacedBooking poll; abortBooking and confirmUpdateBooking read
     * its id.
     */
    protected var bookingData: DomainBooking? = null
    /**
     * Both values are passed unchanged to confirmPaymentUseCase and may be null there.
     */
    var paymentMethodId: String? = null
    var authorizationClientSecret: String? = null

    /**
     * Built once and reused for every post; its dismiss action routes to onErrorDismissed.
     */
    private val genericErrorEvent = GenericDialogErrorEvent(onDismiss = { onErrorDismissed() })
    private val preAuthErrorEvent = PreauthErrorEvent { onPreAuthErrorDismissed() }

    /**
     * Sends a refresh message and starts polling the booking status unless the payment method is being changed.
     */
    final override fun onShown() {
        AppLog.debug(tag(), "refresh")
        // The refresh is emitted on IO without being awaited, so polling may start before it is
        // delivered.
        viewModelScope.launch(Dispatchers.IO) {
            messageProvider.emit(RefreshMessage)
        }

        // While a payment method change is pending, showing the screen only refreshes and does not
        // resume polling.
        if (!isChangingPaymentMethod) {
            AppLog.debug(tag(), "startPolling")
            // Set before the job check, so a loop still running after stopPolling keeps going
            // instead of a second loop starting.
            isPolling = true

            // A new loop starts only when no job exists or the last one has finished or been
            // cancelled.
            if (pollingJob?.isActive != true) {
                pollingJob = viewModelScope.launch {
                    while (isPolling) {
                        // When the handled status calls stopPolling, for example through
                        // confirmPayment, the loop exits straight after this pass without waiting
                        // another five seconds.
                        authorizePayment()
                        // Polls the booking every few seconds, not in a busy loop.
                        if (isPolling) delay(POLL_INTERVAL_MS)
                    }
                }
            }

            pollingJob?.invokeOnCompletion {
                // A null cause (normal end) and a CancellationException, as from
                // resetPollingState, skip the dialog; any other exception from the loop shows the
                // generic error.
                if (it !is CancellationException?) {
                    showGenericError()
                }
            }
        }
    }

    /**
     * Shows the dismiss dialog; confirming it aborts the booking unless a dismissal is already running.
     */
    final override fun requestDismiss() {
        AppLog.debug(tag(), "requestDismiss")
        dialogEvent.postValue(
            OneShotEvent(
                PaymentAuthorizationDismissDialogEvent {
                    // Once a dismissal has started, further confirmations of the dialog do
                    // nothing.
                    if (!isDismissing) {
                        viewModelScope.launch {
                            isDismissing = true
                            stopPolling()
                            abortBooking("User terminated flow")
                            // Then the flow leaves the screen, as after a confirmed update.
                            onConfirmedAction?.let {
                                resetPollingState()
                                it()
                            }
                        }
                    }
                },
            ),
        )
    }

    /**
     * Aborts the booking with the given reason.
     */
    suspend fun abortBooking(reason: String) {
        getPlacedBookingUseCase.invoke()
        // Before the first PlacedBooking poll there is no id, so nothing is aborted.
        val bookingId = bookingData?.bookingId ?: return
        when (
            val abortState = abortBookingUseCase(
                bookingId = bookingId,
                reason = reason,
            )
        ) {
            is UiState.UiError -> {
                // Abort failures are only logged; callers continue with their own error handling.
                AppLog.errorOpt(tag(), "Error aborting booking", remote = true)
            }

            UiState.UiIdle -> {
                AppLog.debug(tag(), "Booking aborted", remote = true)
            }
        }
    }

    /**
     * Clears the state of a failed redirect: polling stops and the pre-auth error shows, as after a
     * failed payment confirmation.
     */
    fun clearRedirectState() = showPreAuthError()

    /**
     * Resets the polling state.
     */
    fun resetPollingState() {
        // Cancelling the job makes its completion handler see a CancellationException, so no extra
        // generic error is shown.
        isPolling = false
        isDismissing = false
        isChangingPaymentMethod = false
        pollingJob?.cancel()
        isErrorShown = false
    }

    /**
     * Confirms the booking.
     */
    suspend fun confirmBooking() {
        AppLog.debug(tag(), "confirmBooking")

        // On success nothing happens here; the next poll picks up the booking's new status.
        when (val result = confirmBookingUseCase.invoke()) {
            is Result.ResultSuccess -> {
            }
            is Result.ResultError -> {
                showGenericError()
            }
        }
    }

    /**
     * Confirms the payment authorization.
     */
    suspend fun confirmPayment() {
        AppLog.debug(
            tag(),
            "confirmPayment: paymentMethodId: $paymentMethodId",
        )

        // Polling stops before the confirmation; it restarts only through a later onShown.
        stopPolling()

        when (val confirmState = confirmPaymentUseCase.invoke(paymentMethodId, authorizationClientSecret)) {
            is UiState.UiIdle -> {
                AppLog.info(tag(), "Payment confirmation requested")
            }
            is UiState.UiError -> {
                // The same text is logged remotely and sent as the abort reason.
                val errorMessage =
                    "Error confirming payment. Payment method=$paymentMethodId code=${confirmState.error?.code} message=${confirmState.error?.message} id=${confirmState.error?.id}"
                AppLog.errorOpt(tag(), errorMessage, remote = true)
                abortBooking(errorMessage)
                // Shown after the abort call returns, whether or not the abort itself succeeded.
                showPreAuthError()
            }
        }
    }

    /**
     * Returns the generic error dialog event.
     */
    open fun getGenericErrorEvent(): ErrorDialogEvent = genericErrorEvent

    /**
     * Returns the pre-auth error dialog event.
     */
    open fun getPreAuthErrorEvent(): ErrorDialogEvent = preAuthErrorEvent

    /**
     * Handles booking status changes.
     */
    suspend fun handlePlacedBookingStatus(status: BookingStatus?) {
        when (status) {
            BookingStatus.REQUIRES_PAYMENT_CONFIRMATION -> {
                AppLog.debug(tag(), "handlePlacedBookingStatus: REQUIRES_PAYMENT_CONFIRMATION")
                // Repeated polls reporting this status trigger confirmPayment only once per view
                // model.
                if (!isPaymentConfirmationRequested) {
                    isPaymentConfirmationRequested = true
                    confirmPayment()
                }
            }

            BookingStatus.REQUIRES_BOOKING_CONFIRMATION -> {
                AppLog.debug(tag(), "handlePlacedBookingStatus: REQUIRES_BOOKING_CONFIRMATION")
                confirmBooking()
            }

            // Both statuses count as a finished booking.
            BookingStatus.ASSIGNING_DRIVER, BookingStatus.UPCOMING_BOOKING -> {
                AppLog.debug(tag(), "handlePlacedBookingStatus: ASSIGNING_DRIVER or UPCOMING_BOOKING")
                onBookingConfirmed()
            }

            BookingStatus.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION -> {
                AppLog.debug(tag(), "handlePlacedBookingStatus: CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION")
                // Set before confirmPayment so that a later onShown does not restart polling while
                // the change is confirmed.
                isChangingPaymentMethod = true
                confirmPayment()
            }

            else -> {
              AppLog.errorOpt(tag(), "handlePlacedBookingStatus: error ${status?.name}")
                val errorMessage = "Unknown booking status: ${status?.name}"
                abortBooking(errorMessage)
                showGenericError()
            }
        }
    }

    /**
     * Called when booking is confirmed.
     */
    suspend fun onBookingConfirmed() {
        AppLog.debug(tag(), "onBookingConfirmed")
        // The subclass wait finishes before polling stops or the callback runs.
        awaitUpdatedBooking()
        // With no callback, polling continues and each later poll with the same status calls this
        // method again.
        onBookingConfirmedCallback?.let {
            stopPolling()
            it()
        }
    }

    /**
     * Abstract method for awaiting updated booking.
     * Implementation should be provided by the concrete ViewModel.
     */
    abstract suspend fun awaitUpdatedBooking()

    /**
     * Called when user dismisses generic error dialog.
     */
    fun onErrorDismissed() {
        AppLog.debug(tag(), "onErrorDismissed")
        // A null callback makes this coroutine do nothing.
        viewModelScope.launch(Dispatchers.IO) {
            onErrorDismissedCallback?.invoke()
        }
    }

    /**
     * Called when user dismisses pre-auth error dialog.
     */
    fun onPreAuthErrorDismissed() {
        AppLog.debug(tag(), "onPreAuthErrorDismissed")
        viewModelScope.launch(Dispatchers.IO) {
            onPreAuthErrorDismissedCallback?.invoke()
        }
    }

    /**
     * Shows generic error dialog.
     */
    fun showGenericError() {
        AppLog.errorOpt(tag(), "showGenericError")
        // Stops and cancels polling and clears the error and dismissal flags before the dialog is
        // posted.
        resetPollingState()
        stopPolling()
        if (!isErrorShown) {
            viewModelScope.launch(Dispatchers.IO) {
                messageProvider.emit(ErrorMessage)
            }
            // Posted on messageEvent, not dialogEvent; a subclass may override
            // getGenericErrorEvent to change what is shown.
            messageEvent.postValue(OneShotEvent(getGenericErrorEvent()))
        }
        isErrorShown = true
    }

    /**
     * Shows pre-auth error dialog.
     */
    fun showPreAuthError() {
        AppLog.errorOpt(tag(), "showPreAuthError")
        resetPollingState()
        stopPolling()
        if (!isErrorShown) {
            viewModelScope.launch(Dispatchers.IO) {
                messageProvider.emit(ErrorMessage)
            }
            // Same steps as showGenericError but posts the pre-auth event, whose dismiss action
            // runs onPreAuthErrorDismissed.
            messageEvent.postValue(OneShotEvent(getPreAuthErrorEvent()))
        }
        isErrorShown = true
    }

    /**
     * Stops polling.
     */
    fun stopPolling() {
        AppLog.debug(tag(), "stopPolling")
        // Only the flag changes; a pass already in progress still finishes its use case calls.
        isPolling = false
    }

    /**
     * Authorizes the payment.
     */
    suspend fun authorizePayment() {
        // Called once per polling pass; the result has three cases, placed, not placed and no
        // booking.
        val bookingStatus = authorizePaymentUseCase.invoke()
        when (bookingStatus) {
            is PlacedBookingResult.PlacedBooking -> {
                // The booking is stored before its status is handled, so abortBooking inside the
                // handler finds it on the first poll too.
                bookingData = bookingStatus.domainBooking
                handlePlacedBookingStatus(bookingStatus.domainBooking.status)
            }
            is PlacedBookingResult.NotPlacedBooking -> {
                AppLog.errorOpt(tag(), "Booking not placed for payment authorization", remote = true)
                // The error runs before bookingData is cleared, so the stored booking is still
                // present while the error is shown.
                showGenericError()
                bookingData = null
            }
            // Only logged: polling continues and the next pass asks again.
            PlacedBookingResult.NoBooking -> {
                AppLog.errorOpt(tag(), "Booking not found for payment authorization", remote = true)
            }
        }
    }

    /**
     * Confirms the updated booking price.
     */
    suspend fun confirmUpdateBooking() {
        AppLog.debug(tag(), "confirmUpdateBooking")
        // The id comes from the last PlacedBooking poll.
        val bookingId = bookingData?.bookingId ?: ""
        val request = DomainBookingConfirmRequest(
            bookingId = bookingId,
        )

        when (val state = updateBookingUseCase.invoke(request)) {
            is UiState.UiIdle -> {
                AppLog.debug(tag(), "Booking confirmed")
                // Flags are reset and the job cancelled before the action runs; with no action,
                // polling state is left as it was.
                onConfirmedAction?.let {
                    resetPollingState()
                    it()
                }
            }

            is UiState.UiError -> {
                AppLog.errorOpt(
                    tag(),
                    "Error confirming booking (confirmUpdateBooking) code=${state.error?.code} message=${state.error?.message} id=${state.error?.id}",
                )
                // A failed update leaves the booking as it is and only shows the generic error.
                showGenericError()
            }
        }
    }

    private companion object {
        /** The pause between two looks at the booking while polling. */
        const val POLL_INTERVAL_MS = 5000L
    }
}
