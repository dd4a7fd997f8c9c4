package app.paymentauthorization

import android.app.Application
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import app.auth.AuthRepositoryImpl
import lg.AnalyticsTracker
import lg.EventTracker
import app.booking6.ClearBookingUseCaseImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.bindings.DeliveryConfirmedReference
import app.bindings.PaymentAuthorizationDismissAction
import app.bindings.PaymentAuthorizationDismissReference
import app.bindings.PaymentAuthorizationErrorAction
import ug.UserRepository
import wb.ImmediateBookingAnalyticsEvent
import wb.ScheduledBookingAnalyticsEvent
import createbooking.BookingConfigRepository
import createbooking.BookingSettingsRepository

/**
 * Delivery variant of the payment authorization screen; it differs from the booking variant by
 * emitting an analytics event once the booking is known.
 */
class DeliveryPaymentAuthorizationViewModel(
    application: Application,
    bookingConfigRepository: BookingConfigRepository,
    bookingSettingsRepository: BookingSettingsRepository,
    userRepository: UserRepository,
    authRepository: AuthRepositoryImpl,
    clearBookingUseCase: ClearBookingUseCaseImpl,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCaseImpl,
    deliveryConfirmed: DeliveryConfirmedReference,
    dismissReference: PaymentAuthorizationDismissReference,
    dismissAction: PaymentAuthorizationDismissAction,
    errorAction: PaymentAuthorizationErrorAction,
    analyticsTracker: AnalyticsTracker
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
    analyticsTracker
) {

    /**
     * The analytics tracker exposed as an EventTracker, used only for tracking events.
     */
    val navigator: EventTracker = analyticsTracker

    /**
     * Without booking data no event is sent; a booking with a pickup date counts as scheduled, and
     * one without counts as immediate.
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
