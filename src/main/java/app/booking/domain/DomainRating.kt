package app.booking.domain

/**
 * The passenger's rating of a booking.
 */
data class DomainRating(
    val comment: String? = null,
    val rate: Int,
)
