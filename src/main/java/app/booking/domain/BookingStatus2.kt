package app.booking.domain

/**
 * The state of a booking as the app shows it, folded from the backend's dispatch status and the
 * steps the app itself takes (payment or booking confirmation still to come).
 */
enum class BookingStatus2 {
    UPCOMING_BOOKING,
    ASSIGNING_DRIVER,
    FOLLOWON,
    PICKING_UP,
    ARRIVED_AT_PICKUP,
    DROPPING_OFF,
    NO_SHOW,
    CANCELLED,
    DRIVER_NOT_FOUND,
    COMPLETED,
    PAUSED,
    REQUIRES_PAYMENT_CONFIRMATION,
    REQUIRES_BOOKING_CONFIRMATION,
    CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
    UNKNOWN,
}
