package app.booking3

import app.map.model.AddressMapMarkerModel
import app.map.model.MapMarkerChipEtaModel
import app.map.model.MarkerType

/**
 * View data object to represent view state
 */
internal data class BookingActivityViewState(
    val pickupMarker: AddressMapMarkerModel = AddressMapMarkerModel(
        icon = null,
        title = null,
        subtitle = "",
        markerType = MarkerType.PICKUP,
        placeId = null,
        chipEta = MapMarkerChipEtaModel(true, null),
        isChevronVisible = true,
        isInteractive = false
    )
)
