/*
 * Replaces the hour and minute of a base ZonedDateTime with the picked values, keeping its date,
 * zone, seconds and nanoseconds, then resumes the waiting coroutine. For example, a base of
 * 10:15:30 with 14:05 picked gives 14:05:30.
 */
package app.navigation2

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.result.Result
import app.result.Result.ResultSuccess
import java.time.ZonedDateTime
import java.time.temporal.ChronoField.HOUR_OF_DAY
import java.time.temporal.ChronoField.MINUTE_OF_HOUR
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TimePickerSetListener(
    private val time: ZonedDateTime,
    private val continuation: Continuation<Result<ZonedDateTime>>
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val result = time
                .with(HOUR_OF_DAY, hourOfDay.toLong())
                .with(MINUTE_OF_HOUR, minute.toLong())
        continuation.resume(ResultSuccess(result))
    }
}
