/*
 * Declares a suspending lookup for the current booking's date.
 */
package app.booking7

import app.result.Result
import java.time.ZonedDateTime

interface BookingDateUseCase {

    suspend fun getDate(): Result<ZonedDateTime>
}
