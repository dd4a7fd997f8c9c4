package app.booking3

import app.map.model.AddressMapMarkerModel
import app.map.model.MapMarkerChipEtaModel
import app.map.model.MarkerType

/**
 * View data object to represent view state
 */
data class BookingActivityViewState(
    val pickupMarker: AddressMapMarkerModel = AddressMapMarkerModel(
        position = null,
        onClick = null,
        description = "",
        type = MarkerType.PICKUP,
        chip = MapMarkerChipEtaModel(true, null),
        isVisible = true,
        isLoading = false
    )
)
