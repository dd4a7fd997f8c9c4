package app.booking.domain

/**
 * Which waiting screen the backend asks the app to show.
 */
enum class DomainScreenCode {
    BOOKING_CONFIRMED,
    DISPATCH_CANCELLED,
}
