package app.booking.domain

/**
 * The vehicle assigned to a booking.
 */
data class DomainVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val color: String? = null,
    val plate: String? = null,
    val licence: String? = null,
    val reference: String? = null,
)
