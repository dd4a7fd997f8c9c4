/*
 * Every call suspends. Calls that hand back data return Result, holding either the value or an
 * error, while calls where only the outcome matters return UiState. Creating or changing a booking
 * is split into two calls: a request call that returns a BookingRequest, and a confirm call that
 * takes a DomainBookingConfirmRequest and returns the DomainBooking.
 */
package app.booking5

import app.booking.domain.BookingRequest
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCancelRequest
import app.booking.domain.DomainBookingConfirmRequest
import app.booking.domain.DomainBookingCreateRequest
import app.booking.domain.DomainBookingUpdateRequest
import app.booking.domain.GeoPoint
import app.result.Result
import app.result.UiState
import bookingtip.BookingTipUpdate
import tip.TipPaymentRequest
import tip.TipPaymentResult

/**
 * The backend's bookings: request, change, confirm, cancel and read them, and pay or change their
 * tip. language is the two-letter code the backend answers texts in.
 */
interface BookingRepository {
    /**
     * Takes the same request as confirmUpdateBooking but reports only the outcome, without the
     * updated booking.
     */
    suspend fun confirmUpdateOnly(bookingConfirmRequest: DomainBookingConfirmRequest, language: String): UiState
    suspend fun confirmUpdateBooking(bookingConfirmRequest: DomainBookingConfirmRequest, language: String): Result<DomainBooking>
    suspend fun getActiveBookings(limit: Int?): Result<List<DomainBooking>>
    suspend fun cancelBooking(request: DomainBookingCancelRequest): UiState
    suspend fun processTipPayment(tipPayment: TipPaymentRequest, providerName: String, language: String): Result<TipPaymentResult>
    suspend fun abortBookingWhenPaymentFailed(bookingId: String, reason: String): UiState
    suspend fun requestBooking(bookingRequest: DomainBookingCreateRequest): Result<BookingRequest>
    suspend fun requestUpdateBooking(updateRequest: DomainBookingUpdateRequest): Result<BookingRequest>
    suspend fun confirmBooking(bookingConfirmRequest: DomainBookingConfirmRequest, language: String): Result<DomainBooking>
    suspend fun updatePassengerLocation(bookingId: String, geoPoint: GeoPoint): UiState
    /**
     * Its text parameter is named locale, unlike the language parameter of the other calls.
     */
    suspend fun updateBookingTip(bookingTipUpdate: BookingTipUpdate, locale: String): UiState
    suspend fun getBookingById(bookingId: String, language: String): Result<DomainBooking>
}
