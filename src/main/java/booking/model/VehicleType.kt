package booking.model

/**
 * The kind of vehicle an offer is for; value is its name on the wire.
 */
enum class VehicleType(val value: String) {
    REGULAR("regular"),
    WHEELCHAIR("wheelchair"),
    TAXI("taxi"),
    PARTNER("partner"),
}
