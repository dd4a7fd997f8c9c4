package app.bindings

import app.result.Result
import java.time.ZonedDateTime

/** The flight details sheet's arrival time picker: from the time shown (now when null) to the time picked. */
typealias GoToTimePickerRef2 = suspend (ZonedDateTime?) -> Result<ZonedDateTime>
