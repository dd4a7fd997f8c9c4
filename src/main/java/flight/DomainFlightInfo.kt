/*
 * Flight details in which every field is optional and defaults to null.
 */
package flight

import java.time.ZonedDateTime

data class DomainFlightInfo(
    val number: String? = null,
    val airline: String? = null,
    val arrivalTime: ZonedDateTime? = null,
    val terminal: String? = null,
)
