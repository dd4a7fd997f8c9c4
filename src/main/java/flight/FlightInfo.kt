package flight

import java.io.Serializable
import java.time.ZonedDateTime

/**
 * The flight an airport pickup waits for: number, airline, scheduled arrival and terminal.
 */
data class FlightInfo(
    val number: String? = null,
    val airline: String? = null,
    val arrivalTime: ZonedDateTime? = null,
    val terminal: String? = null,
) : Serializable
