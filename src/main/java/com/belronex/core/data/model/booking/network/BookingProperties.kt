package com.belronex.core.data.model.booking.network

import java.util.Date

/**
 * Extra properties of a booking; today the flight a pickup at the airport waits for.
 */
data class BookingProperties(
    val flightInfo: BookingFlightInfo? = null,
)

/**
 * A flight: number, airline, scheduled arrival (sent as a date, read back as local time text)
 * and terminal.
 */
data class BookingFlightInfo(
    val number: String? = null,
    val airline: String? = null,
    val arrivalTimeScheduled: Date? = null,
    val arrivalTimeLocal: String? = null,
    val terminal: String? = null,
)
