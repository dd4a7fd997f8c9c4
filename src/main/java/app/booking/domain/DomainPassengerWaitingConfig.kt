package app.booking.domain

/**
 * What the waiting screen shows while the booking waits for a driver, and whether it offers to
 * book ahead instead.
 */
data class DomainPassengerWaitingConfig(
    val title: String? = null,
    val subtitles: List<String>? = null,
    val screenCode: DomainScreenCode? = null,
    val allowPrebooking: Boolean? = null,
) {
    /** The screen code under the name the driver not found screen reads it by. */
    val type: WaitingConfigType? get() = screenCode

    /** [allowPrebooking] under the name the driver not found screen reads it by. */
    val allowPreBooking: Boolean? get() = allowPrebooking
}
