/*
 * Sealed, so every implementation must be in this module and package. Both the address and via
 * markers implement it.
 */
package app.map.model

import location.Coordinates

sealed interface MapMarker {
    val position: Coordinates?
}
