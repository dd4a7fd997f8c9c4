package mapstate

import app.map.model.AddressMapMarkerModel
import app.map.model.MapMarkerOnClickListener
import app.map.model.MarkerDirection
import app.map.model.MarkerType
import chip.MapMarkerChip
import location.Coordinates

/**
 * An address marker of the map (app.map.model.AddressMapMarkerModel).
 */
typealias AddressMarker = AddressMapMarkerModel

/**
 * An address marker whose tap runs onClick (a locked one, of a booking under way, has no tap action);
 * the marker's chip shows its content.
 */
fun AddressMarker(
    coordinates: Coordinates?,
    onClick: () -> Unit,
    description: String,
    type: MarkerType,
    position: MarkerDirection,
    content: MapMarkerChip,
    isLoading: Boolean,
    isLocked: Boolean,
): AddressMapMarkerModel = AddressMapMarkerModel(
    position = coordinates,
    onClick = MapMarkerOnClickListener(onClick).takeUnless { isLocked },
    description = description,
    type = type,
    direction = position,
    chip = content,
    isLoading = isLoading,
)
