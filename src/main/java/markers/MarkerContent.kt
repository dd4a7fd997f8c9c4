package markers

/**
 * The chip an address marker carries (chip.MapMarkerChip).
 */
typealias MarkerContent = chip.MapMarkerChip
