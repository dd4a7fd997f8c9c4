package app.paymentauthorization

import android.app.Application
import app.auth.AuthRepositoryImpl
import lg.AnalyticsTracker
import app.booking6.ClearBookingUseCaseImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.bindings.GoToPaymentAuthorizationConfirmedRef
import app.bindings.OnBackFromPaymentAuthorizationPressedRef
import app.bindings.OnBackFromPaymentAuthorizationPressedRef2
import app.bindings.PreAuthErrorBackAction
import ug.UserRepository
import createbooking.BookingConfigRepository
import createbooking.BookingSettingsRepository

/**
 * Booking variant of the payment authorization screen; it wires the booking navigation actions
 * into the shared view model.
 */
class BookingPaymentAuthorizationViewModel(
    application: Application,
    bookingConfigRepository: BookingConfigRepository,
    bookingSettingsRepository: BookingSettingsRepository,
    userRepository: UserRepository,
    authRepository: AuthRepositoryImpl,
    clearBookingUseCase: ClearBookingUseCaseImpl,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCaseImpl,
    goToPaymentAuthorizationConfirmed: GoToPaymentAuthorizationConfirmedRef,
    onBackFromPaymentAuthorizationPressed: OnBackFromPaymentAuthorizationPressedRef,
    onBackFromPaymentAuthorizationPressed2: OnBackFromPaymentAuthorizationPressedRef2,
    preAuthErrorBackAction: PreAuthErrorBackAction,
    analyticsTracker: AnalyticsTracker
) : PaymentAuthorizationViewModel(
    application,
    bookingConfigRepository,
    bookingSettingsRepository,
    userRepository,
    authRepository,
    clearBookingUseCase,
    fetchCurrentInMemoryBookingUseCase,
    goToPaymentAuthorizationConfirmed,
    onBackFromPaymentAuthorizationPressed,
    onBackFromPaymentAuthorizationPressed2,
    preAuthErrorBackAction,
    analyticsTracker
) {

    /**
     * Intentionally does nothing here, so the booking flow waits for no updated booking and tracks
     * no analytics event at this step.
     */
    override suspend fun awaitUpdatedBooking() {
    }
}
