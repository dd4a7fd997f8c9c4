package app.booking3

import app.map.model.AddressMapMarkerModel

/**
 * The pickup marker while its address is being looked up.
 */
fun AddressMapMarkerModel.showPickupLoadingState(): AddressMapMarkerModel = BookingStateCopy(this)
