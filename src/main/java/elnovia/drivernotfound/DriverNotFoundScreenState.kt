/*
 * Holds the title, subtitles and pre-booking flag; defaults are empty text with pre-booking
 * allowed.
 */
package elnovia.drivernotfound

data class DriverNotFoundScreenState(
    val title: String = "",
    val subtitles: List<String> = emptyList(),
    val allowPreBooking: Boolean = true
)
