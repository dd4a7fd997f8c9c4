package app.bindings

import app.navigation2.DateTimePicker
import app.result.Result
import java.time.ZonedDateTime

/**
 * Suspend callback of the driver-not-found screen that lets the passenger pick a new ride date
 * (starting from the given one, if any, up to the max date, if any) through the ride's date picker
 * (the ride coordinator's DateTimePicker).
 */
class GoToRideDatePickerRef(private val picker: DateTimePicker) :
    suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime> {
    override suspend fun invoke(time: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime> =
        picker.pickDate(time, maxDate)
}
