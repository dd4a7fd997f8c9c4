package app.date

import app.result.Result
import java.time.ZonedDateTime

/** Gives the latest date a ride can be booked (or rescheduled) for. */
interface MaxDateProvider {
    /** The latest bookable date; an error when there is none (the picker then keeps no upper bound). */
    suspend fun getMaxDate(): Result<ZonedDateTime>
}
