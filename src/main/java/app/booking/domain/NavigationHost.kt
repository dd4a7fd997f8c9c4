package app.booking.domain

/**
 * A feedback tag the passenger may choose when rating a ride: the [text] shown and the [value]
 * sent with the rating. (The ratings data source names it so; not the navigation2 host.)
 */
data class NavigationHost(
    val text: String,
    val value: String,
)
