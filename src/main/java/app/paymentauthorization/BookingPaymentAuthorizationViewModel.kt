/*
 * Binds the shared payment authorization view model to the booking flow. Every constructor
 * argument goes to the base class unchanged and in the same positional order. The four suspend
 * callbacks share one type, so reordering them here would still compile but hand the base class
 * the wrong callback; each of them may be null.
 */
package app.paymentauthorization

import android.app.Application
import abort.AbortBookingUseCase
import authorization.AuthorizePaymentUseCase
import createbooking.ConfirmBookingUseCase
import createbooking.UpdateBookingUseCase
import messaging.CancellationSharedMessageProvider
import payment.ConfirmPaymentUseCase
import placedbooking.GetPlacedBookingUseCase

class BookingPaymentAuthorizationViewModel(
    application: Application,
    confirmBookingUseCase: ConfirmBookingUseCase,
    updateBookingUseCase: UpdateBookingUseCase,
    confirmPaymentUseCase: ConfirmPaymentUseCase,
    abortBookingUseCase: AbortBookingUseCase,
    getPlacedBookingUseCase: GetPlacedBookingUseCase,
    authorizePaymentUseCase: AuthorizePaymentUseCase,
    goToPaymentAuthorizationConfirmed: (suspend () -> Unit)?,
    onBackFromPaymentAuthorizationPressed: (suspend () -> Unit)?,
    onBackFromPaymentAuthorizationPressed2: (suspend () -> Unit)?,
    preAuthErrorBackAction: (suspend () -> Unit)?,
    messageProvider: CancellationSharedMessageProvider
) : PaymentAuthorizationViewModel(
    application,
    confirmBookingUseCase,
    updateBookingUseCase,
    confirmPaymentUseCase,
    abortBookingUseCase,
    getPlacedBookingUseCase,
    authorizePaymentUseCase,
    goToPaymentAuthorizationConfirmed,
    onBackFromPaymentAuthorizationPressed,
    onBackFromPaymentAuthorizationPressed2,
    preAuthErrorBackAction,
    messageProvider
) {

    /**
     * Overrides the hook with an empty body, so a call to it in this variant returns at once
     * without suspending.
     */
    override suspend fun awaitUpdatedBooking() {
    }
}
