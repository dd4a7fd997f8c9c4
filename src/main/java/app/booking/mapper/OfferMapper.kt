/*
 * Maps a network Offer to a DomainOffer, or to null when the offer is null.
 */
package app.booking.mapper

import com.belronex.core.data.model.offer.Offer
import app.booking.domain.DomainOffer
import booking.model.VehicleType

object OfferMapper {
internal fun toDomainOffer(offer: Offer?): DomainOffer? {
    return offer?.let {
        // Defaults fill the gaps: empty id and name, zero seats and no booking fee; a missing
        // vehicleType, or one matching no VehicleType value, gives REGULAR.
        DomainOffer(
            null,
            id = it.id.orEmpty(),
            name = it.name.orEmpty(),
            numberOfSeats = it.properties?.seats ?: 0,
            vehicleType = VehicleType.values().firstOrNull { vehicle ->
                vehicle.value == offer.properties?.vehicleType
            } ?: VehicleType.REGULAR,
            alias = offer.properties?.vehicleAlias,
            eta = offer.eta?.duration,
            engineId = offer.fleetId,
            description = offer.properties?.companyName,
            logo = offer.properties?.iconUrl,
            bookingFeeApplied = offer.isBookingFeeApplied ?: false
        )
    }
}
}
