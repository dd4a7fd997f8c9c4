/*
 * Delivery variant of the payment authorization view model. It passes the use cases and the four
 * optional suspend callbacks positionally to the base class, and keeps the analytics tracker for
 * itself. It uses the awaitUpdatedBooking hook to send one analytics event, chosen by whether the
 * booking has a pickup date.
 */
package app.paymentauthorization

import android.app.Application
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import abort.AbortBookingUseCase
import analytics.AnalyticsTracker
import usecases.CancellationFlow as EventTracker
import placedbooking.GetPlacedBookingUseCase
import authorization.AuthorizePaymentUseCase
import messaging.CancellationSharedMessageProvider
import payment.ConfirmPaymentUseCase
import app.analytics.ImmediateBookingAnalyticsEvent
import app.analytics.ScheduledBookingAnalyticsEvent
import createbooking.ConfirmBookingUseCase as BookingConfigRepository
import createbooking.UpdateBookingUseCase as BookingSettingsRepository

class DeliveryPaymentAuthorizationViewModel(
    application: Application,
    bookingConfigRepository: BookingConfigRepository,
    bookingSettingsRepository: BookingSettingsRepository,
    userRepository: ConfirmPaymentUseCase,
    authRepository: AbortBookingUseCase,
    clearBookingUseCase: GetPlacedBookingUseCase,
    fetchCurrentInMemoryBookingUseCase: AuthorizePaymentUseCase,
    deliveryConfirmed: (suspend () -> Unit)?,
    dismissReference: (suspend () -> Unit)?,
    dismissAction: (suspend () -> Unit)?,
    errorAction: (suspend () -> Unit)?,
    analyticsTracker: AnalyticsTracker,
    messageProvider: CancellationSharedMessageProvider,
) : PaymentAuthorizationViewModel(
    application,
    bookingConfigRepository,
    bookingSettingsRepository,
    userRepository,
    authRepository,
    clearBookingUseCase,
    fetchCurrentInMemoryBookingUseCase,
    deliveryConfirmed,
    dismissReference,
    dismissAction,
    errorAction,
    messageProvider
) {

    /**
     * Keeps the tracker passed in under this name and type; it is not among the arguments given to
     * the base class.
     */
    val navigator: EventTracker = analyticsTracker

    /**
     * With no bookingData it returns without tracking. A booking with pickupDate set sends the
     * scheduled event, and one with pickupDate null sends the immediate event.
     */
    override suspend fun awaitUpdatedBooking() {
        val booking = bookingData
        if (booking == null) { return }
        if (booking.pickupDate != null) {
            navigator.trackEventSuspend(ScheduledBookingAnalyticsEvent)
        } else {
            navigator.trackEventSuspend(ImmediateBookingAnalyticsEvent)
        }
    }
}
