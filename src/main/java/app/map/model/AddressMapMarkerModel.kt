/*
 * Describes one address pin on the map, with its position, label, marker type, pointer direction
 * and chip, plus visibility, loading and kind flags. Only description, type and chip have no
 * default value.
 */
package app.map.model

import chip.MapMarkerChip
import location.Coordinates

data class AddressMapMarkerModel(
    override val position: Coordinates? = null,
    val onClick: MapMarkerOnClickListener? = null,
    val description: String,
    val type: MarkerType,
    val direction: MarkerDirection = MarkerDirection.BOTTOM,
    val chip: MapMarkerChip,
    val isVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isLocationOnly: Boolean = false,
    val isGooglePlusCode: Boolean = false
) : MapMarker
