package mapstate

/**
 * The marker chip of a booking made ahead (app.map.model.MapMarkerChipPrebookingModel).
 */
typealias ScheduledMarkerContent = app.map.model.MapMarkerChipPrebookingModel
