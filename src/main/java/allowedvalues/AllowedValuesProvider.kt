package allowedvalues

import app.result.Result

/** Fetches the values currently allowed (e.g. the ids that may be shown), or an error. */
fun interface AllowedValuesProvider<T> {
    fun fetch(): Result<T>
}
