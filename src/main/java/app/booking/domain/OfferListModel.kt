package app.booking.domain

import booking.model.VehicleType

/**
 * One fleet of the offer list: its id, company name, the vehicle offers it makes ([options]) and
 * its category (null when the backend gave none).
 */
data class OfferListModel(
    val id: String,
    val name: String,
    val options: List<DomainOffer>,
    val category: DomainFleetCategory? = null,
) {
    /** The vehicle type the fleet stands for: partner fleets are PARTNER, others REGULAR. */
    val type: VehicleType
        get() = if (category == DomainFleetCategory.PARTNER) VehicleType.PARTNER else VehicleType.REGULAR

    /** The fleet's vehicle offers, under the name the vehicle list and the offer selection read. */
    val offers: List<DomainOffer> get() = options
}
