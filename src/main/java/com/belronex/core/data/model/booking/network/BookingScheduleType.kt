package com.belronex.core.data.model.booking.network

/**
 * Whether a booking is for now or booked ahead.
 */
enum class BookingScheduleType {
    ASAP,
    PREBOOKING,
}
