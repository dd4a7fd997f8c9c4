/*
 * Builds the picked date on top of a base ZonedDateTime and resumes the waiting coroutine with it
 * as a success. The hour, minute, seconds and zone of the base are kept.
 */
package app.navigation2

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.result.Result
import app.result.Result.ResultSuccess
import java.time.ZonedDateTime
import java.time.temporal.ChronoField.DAY_OF_MONTH
import java.time.temporal.ChronoField.MONTH_OF_YEAR
import java.time.temporal.ChronoField.YEAR
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DatePickerSetListener(
    private val time: ZonedDateTime,
    private val continuation: Continuation<Result<ZonedDateTime>>
) : DatePickerDialog.OnDateSetListener {

    /**
     * The dialog's month is 0-based, so month 2 becomes MONTH_OF_YEAR 3 (March). Month is set
     * before day, so the final DAY_OF_MONTH replaces whatever day the month change adjusted to.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month of year is a 0 based value
        val result = time
                .with(YEAR, year.toLong())
                .with(MONTH_OF_YEAR, month + 1.toLong())
                .with(DAY_OF_MONTH, dayOfMonth.toLong())
        continuation.resume(ResultSuccess(result))
    }
}
