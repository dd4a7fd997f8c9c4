package bookingstage

/**
 * The point on the map where a cab stands (location.Coordinates).
 */
typealias BookingStage = location.Coordinates
