package mapstate

/**
 * The journey-sharing session shown on the map (app.map.model.GoogleFleetSession).
 */
typealias JourneySharingLayer = app.map.model.GoogleFleetSession
