/*
 * Loads the stored flight info and booking date, then fills the screen's fields. Any error or
 * missing value becomes null, and the fields then show an empty string.
 */
package app.caltarix

import app.result.Result
import flight.FlightInfo
import java.time.ZonedDateTime

internal suspend fun CaltaRixViewModel2.setupDataCoroutine() {
    // An error result counts as no flight, so every field below falls back to empty.
    val flight = when (val result = trackingRepository.getFlightInfo()) {
        is Result.ResultSuccess<*> -> result.data as FlightInfo?
        is Result.ResultError -> null
    }
    pickupTime = flight?.arrivalTime

    // selectedDate becomes the request time for the arrival lookup when pickupTime is null.
    selectedDate = when (val result = bookingDate.getDate()) {
        is Result.ResultSuccess<*> -> result.data as ZonedDateTime?
        is Result.ResultError -> null
    }

    setFlightNumber(flight?.number.orEmpty())
    setAirline(flight?.airline.orEmpty())
    // Registration holds the arrival time formatted by preferences, the same form
    // requestArrivalTimeCoroutine writes.
    setRegistration(flight?.arrivalTime?.let { preferences.formatDateTime(it) }.orEmpty())
    setDestination(flight?.terminal.orEmpty())
}
