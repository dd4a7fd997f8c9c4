package app.booking.domain

/**
 * Whether a booking is for now or booked ahead.
 */
enum class DomainScheduleType {
    ASAP,
    PREBOOKING,
}
