package app.navigation2

import app.result.Result
import java.time.ZonedDateTime

/**
 * Suspends until the user picks a time or a date in a dialog, then returns it as a Result.
 */
interface DateTimePicker {
    suspend fun pickTime(time: ZonedDateTime?): Result<ZonedDateTime>

    suspend fun pickDate(time: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime>
}
