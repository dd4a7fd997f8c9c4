/*
 * Fetches the flight's arrival time for the given request time. On success, it stores the time as
 * pickupTime and shows it formatted. An error leaves all state unchanged.
 */
package app.caltarix

import app.result.Result
import java.time.ZonedDateTime

internal suspend fun CaltaRixViewModel2.requestArrivalTimeCoroutine(
    requestTime: ZonedDateTime?,
) {
    val arrivalResult = fetchFlight(requestTime)
    when (arrivalResult) {
        is Result.ResultSuccess<*> -> {
            val arrivalTime = arrivalResult.data as ZonedDateTime?
            pickupTime = arrivalTime
            // A null arrival time becomes an empty string, which clears the displayed registration
            // value.
            setRegistration(arrivalTime?.let { preferences.formatDateTime(it) }.orEmpty())
            updateSaveButton()
        }

        is Result.ResultError -> {
        }
    }
}
