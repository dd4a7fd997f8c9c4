package app.priretro

import allowedvalues.AllowedValuesProvider
import app.booking.domain.DomainBooking
import app.result.Result

/**
 * A failed fetch of allowed values excludes every unrated booking instead of propagating the
 * error.
 */
class ListPrireTro(private val allowedValues: AllowedValuesProvider<List<String>>) : PrireTro {
    // A booking that already has a rating always matches; otherwise its id must be in the allowed list.
    override fun matches(booking: DomainBooking): Boolean? =
        booking.rating != null ||
                when (val result = allowedValues.fetch()) {
                    is Result.ResultSuccess -> booking.bookingId in result.data
                    is Result.ResultError -> false
                }
}
