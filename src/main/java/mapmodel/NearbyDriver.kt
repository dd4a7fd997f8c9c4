package mapmodel

/**
 * A free cab near the pickup as the map draws it (app.map.model.DriverMarkerModel).
 */
typealias NearbyDriver = app.map.model.DriverMarkerModel
