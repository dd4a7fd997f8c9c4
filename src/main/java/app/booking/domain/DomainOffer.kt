package app.booking.domain

import booking.model.VehicleType

/**
 * One vehicle offer the passenger can book. sortOrder is the place the offer list gave it (null
 * when the offer came with a booking); eta is in minutes; engineId is the id of the fleet that
 * makes the offer.
 */
data class DomainOffer(
    val sortOrder: Int? = null,
    val id: String,
    val name: String,
    val numberOfSeats: Int = 0,
    val vehicleType: VehicleType = VehicleType.REGULAR,
    val alias: String? = null,
    val eta: Int? = null,
    val engineId: String? = null,
    val description: String? = null,
    val logo: String? = null,
    val bookingFeeApplied: Boolean = false,
) {
    /**
     * The id of the fleet that makes the offer.
     */
    val fleetId: String? get() = engineId

    /** The offer's id, as the offer screen keys its options by it. */
    val key: String get() = id

    /** The seats of the vehicle (the offer screen's names for [numberOfSeats]). */
    val seats: Int get() = numberOfSeats
    val capacity: Int get() = numberOfSeats

    /** The offer's place in the list; an offer without one sorts first. */
    val order: Int get() = sortOrder ?: 0

    /** The first offer of a list is the default choice. */
    val isDefault: Boolean get() = sortOrder == 0
}
