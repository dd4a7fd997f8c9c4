/*
 * Models every state a booking attempt can report: idle and loading, a confirmed booking, a
 * request for further payment authorization, many specific error cases, an unknown case, and
 * cancellation or dismissal. Most error variants wrap an AppError. Because the class is sealed, an
 * exhaustive when over it must be extended whenever a variant is added.
 */
package app.booking.result

import app.booking.domain.DomainBooking
import app.error.AppError

sealed class BookingOutcome {
    object Idle : BookingOutcome()

    object Loading : BookingOutcome()

    data class BookingConfirmed(
        val domainBooking: DomainBooking
    ) : BookingOutcome()

    /**
     * This is not a failure: payment needs extra authorization using the client secret, and
     * paymentMethodId may be null.
     */
    data class AuthorizationRequired(
        val authorizationClientSecret: String,
        val paymentMethodId: String?
    ) : BookingOutcome()

    data class FullyBookedError(
        val error: AppError
    ) : BookingOutcome()

    data class PaymentMethodNotAllowedError(
        val error: AppError
    ) : BookingOutcome()

    data class PreAuthAmountTooLargeError(
        val error: AppError
    ) : BookingOutcome()

    /**
     * Unlike the other errors, this one can also carry the booking, which is null when none is
     * attached.
     */
    data class BookingPaymentRequiresActionError(
        val error: AppError,
        val booking: DomainBooking?,
    ) : BookingOutcome()

    data class PickupTimeUpdateTooFarIntoTheFutureError(
        val error: AppError
    ) : BookingOutcome()

    data class PickupTimeUpdateTooSoonError(
        val error: AppError
    ) : BookingOutcome()

    /**
     * From here on the AppError is nullable, so consumers must handle a missing error;
     * GeneralError is the one exception and always carries one.
     */
    data class DuplicateBookingNotAcknowledgedError(val error: AppError?) : BookingOutcome()
    data class BookingDateValidationError(val error: AppError?) : BookingOutcome()
    data class BookingCouponValidationError(val error: AppError?) : BookingOutcome()

    data class TravelRulesError(val error: AppError?) : BookingOutcome()
    data class NoDriverAvailableError(val error: AppError?) : BookingOutcome()
    data class DuplicateBookingError(val error: AppError?) : BookingOutcome()
    data class BookingDispatchError(val error: AppError?) : BookingOutcome()
    data class NoCashAllowedError(val error: AppError?) : BookingOutcome()
    data class GeneralError(val error: AppError) : BookingOutcome()
    data class CustomFieldsError(val error: AppError?) : BookingOutcome()
    data class BookingCountValidationError(val error: AppError?) : BookingOutcome()

    data class PairingError(val error: AppError?) : BookingOutcome()

    /**
     * Unknown is a plain class, not an object or data class, so instances compare by identity and
     * two Unknown values are never equal.
     */
    class Unknown() : BookingOutcome()
    /**
     * Cancelled and Dismissed are singletons, so they can be matched by identity.
     */
    object Cancelled : BookingOutcome()
    object Dismissed : BookingOutcome()
}
