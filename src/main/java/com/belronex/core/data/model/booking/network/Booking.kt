package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.offer.Offer

/**
 * A booking as the backend sends it (GET v1/bookings/{id}, GET v2/bookings/active/me). Times are
 * ISO-8601 text; etag is not in the body but copied from the response's ETag header and holds the
 * booking's version.
 */
data class Booking(
    var etag: String? = null,
    val id: String? = null,
    val dispatchId: String? = null,
    val offer: Offer? = null,
    val createdAt: String? = null,
    val timezone: String? = null,
    val pickupTime: String? = null,
    val status: BookingStatus? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val driver: BookingDriver? = null,
    val vehicle: BookingVehicle? = null,
    val estimatedTimeArrival: Double? = null,
    val destinationEtaMinutes: Double? = null,
    val notes: String? = null,
    val tip: MonetaryAmount? = null,
    val payment: BookingPayment? = null,
    val waitingTime: BookingWaitingTime? = null,
    val coupons: List<Coupon>? = null,
    val bookingProperties: BookingProperties? = null,
    val pricing: BookingPricing? = null,
    val scheduleType: BookingScheduleType? = null,
    val publicElnoViaConfig: PublicElnoViaConfig? = null,
    val currentActiveBooking: CurrentActiveBooking? = null,
    val googleFleetEngine: GoogleFleetEngine? = null,
    val passengerAppWaitingScreenConfig: PassengerAppWaitingScreenConfig? = null,
    val ratings: List<BookingRating>? = null,
)

/**
 * The public ride-tracking page of a booking, which the passenger may share.
 */
data class PublicElnoViaConfig(
    val url: String? = null,
)

/**
 * Where the driver's current job (the one before this booking) ends.
 */
data class CurrentActiveBooking(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val destinationAddress: String? = null,
)

/**
 * The journey-sharing trip the booking's ride is tracked under.
 */
data class GoogleFleetEngine(
    val tripId: String? = null,
)

/**
 * What the waiting screen shows while the booking waits for a driver.
 */
data class PassengerAppWaitingScreenConfig(
    val title: String? = null,
    val subtitles: List<String>? = null,
    val screenCode: ScreenCode? = null,
    val allowPreBooking: Boolean? = null,
)

/**
 * Which waiting screen the backend asks for.
 */
enum class ScreenCode {
    BOOKING_CONFIRMED,
    DISPATCH_CANCELLED,
}
