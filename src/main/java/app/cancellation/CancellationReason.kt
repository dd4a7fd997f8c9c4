package app.cancellation

/**
 * Why the passenger cancels. The backend receives the constant's name; analytics receives
 * [value] (also read as [code]).
 */
enum class CancellationReason(val value: String) {
    WAIT_TIME("wait_time"),
    ALTERNATIVE_OPTION("alternative_option"),
    BOOKING_CHANGE("booking_change"),
    OTHER("other");

    val code: String get() = value

    companion object {
        /** The same reasons under the names the reason list screens use. */
        val ALTERNATIVE: CancellationReason get() = ALTERNATIVE_OPTION
        val BOOKING_UPDATE: CancellationReason get() = BOOKING_CHANGE
    }
}
