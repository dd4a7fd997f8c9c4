/*
 * Holds an optional title, two optional subtitles and an optional click handler for showing flight
 * info.
 */
package bookingdetails

data class FlightInfoModel(
    val title: String? = null,
    val firstSubtitle: String? = null,
    val secondSubtitle: String? = null,
    val onClick: (() -> Unit)? = null
)
