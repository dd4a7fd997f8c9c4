package app.map.chip

/**
 * A marker's chip under the name the map's composables use.
 */
typealias MapMarkerChip = chip.MapMarkerChip
