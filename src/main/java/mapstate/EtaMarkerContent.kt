package mapstate

/**
 * A marker chip with the car's ETA in minutes (app.map.model.MapMarkerChipEtaModel).
 */
typealias EtaMarkerContent = app.map.model.MapMarkerChipEtaModel
