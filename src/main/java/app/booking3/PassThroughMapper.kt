/*
 * Identity transform: returns the given address marker model as it is.
 */
package app.booking3

import app.map.model.AddressMapMarkerModel

object PassThroughMapper : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override operator fun invoke(it: AddressMapMarkerModel): AddressMapMarkerModel = it
}
