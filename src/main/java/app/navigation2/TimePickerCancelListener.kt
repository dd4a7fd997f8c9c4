/*
 * When the time dialog is cancelled, resumes the suspended time-picker coroutine with a "Time
 * Picker cancelled" error, so the caller gets a result rather than staying suspended.
 */
package app.navigation2

import android.content.DialogInterface
import app.error.AppError
import app.result.Result
import app.result.Result.ResultError
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TimePickerCancelListener(
    private val continuation: Continuation<Result<ZonedDateTime>>
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface) {
        continuation.resume(ResultError(AppError("Time Picker cancelled")))
    }
}
