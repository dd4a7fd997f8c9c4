/*
 * Turns an address marker model into a copy with isLoading set to true.
 */
package app.booking3

import app.map.model.AddressMapMarkerModel

object BookingStateCopy : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override operator fun invoke(
        it: AddressMapMarkerModel
    ): AddressMapMarkerModel = it.copy(
        isLoading = true,
    )
}
