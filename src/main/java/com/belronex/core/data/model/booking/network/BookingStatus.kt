package com.belronex.core.data.model.booking.network

/**
 * The dispatch status of a booking as the backend reports it.
 */
enum class BookingStatus {
    NEW,
    ASSIGN,
    BOOKED,
    FOLLOWON,
    ENROUTE,
    ARRIVED,
    MADECONTACT,
    DROPPINGOFF,
    NOSHOW,
    CUSTOMER_CANCELLED,
    DRIVER_CANCELLED,
    ARCHIVE_CUSTOMER_CANCELLED,
    DISPATCH_CANCELLED,
    PAYMENT,
    COMPLETE,
    COMPLETED,
    ARCHIVE_COMPLETE,
    PAUSED,
}
