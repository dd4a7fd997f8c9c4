package io

import app.map.model.MapSettingsModel

/**
 * The booking screen's request to set its map up: the settings the map starts with (null to keep
 * the map's own), including the point it first centres on.
 */
data class MarkerUiState(
    val shouldRecenterOnLocation: MapSettingsModel?,
)
