/*
 * Shows Android time and date picker dialogs on the current activity and suspends the caller until
 * the dialog reports back. Each call hands its continuation to a set listener, which resumes with
 * the chosen value, and to a cancel listener, which resumes with an error. If no activity is
 * current, the call resumes at once with "Context missing" and no dialog is shown.
 */
package app.navigation2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.error.AppError
import app.result.Result
import app.result.Result.ResultError
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DateTimePickerImpl(
    private val activityProvider: ActivityContextProvider
    ) : DateTimePicker {

    override suspend fun pickTime(time: ZonedDateTime?): Result<ZonedDateTime> =
            suspendCoroutine { continuation ->
                activityProvider.getCurrentActivity()?.let {
                    // A null time means the dialog starts at now. The fields the dialog does not
                    // set, such as date and zone, come from this value into the result.
                    val currentTime = time ?: ZonedDateTime.now()
                    // The 12- or 24-hour clock follows the device setting read from the activity.
                    TimePickerDialog(
                            it,
                            R.style.DateTimePickerDialogTheme,
                            TimePickerSetListener(currentTime, continuation),
                            currentTime.hour,
                            currentTime.minute,
                            DateFormat.is24HourFormat(it)
                    ).apply {
                        setOnCancelListener(TimePickerCancelListener(continuation))
                        show()
                    }
                } ?: continuation.resume(ResultError(AppError("Context missing")))
            }

    override suspend fun pickDate(time: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime> =
            suspendCoroutine { continuation ->
                activityProvider.getCurrentActivity()?.let {
                    // A null time starts the picker at today; the time of day and zone of this
                    // value carry into the result.
                    val currentDate = time ?: ZonedDateTime.now()

                    // DatePickerDialog takes a 0-based month, so monthValue 3 (March) is passed as
                    // 2; DatePickerSetListener adds the 1 back.
                    DatePickerDialog(
                            it,
                            R.style.DateTimePickerDialogTheme,
                            DatePickerSetListener(currentDate, continuation),
                            currentDate.year,
                            currentDate.monthValue - 1,
                            currentDate.dayOfMonth
                    ).apply {
                        // Dates before now cannot be selected. The bound is taken from the clock
                        // at each call, not from time.
                        datePicker.minDate = ZonedDateTime.now().toInstant().toEpochMilli()
                        // A null maxDate leaves the dialog's upper bound unset.
                        maxDate?.toInstant()?.toEpochMilli()?.let {
                            datePicker.maxDate = it
                        }
                        setOnCancelListener(DatePickerCancelListener(continuation))
                        show()
                    }
                } ?: continuation.resume(ResultError(AppError("Context missing")))
            }
}
