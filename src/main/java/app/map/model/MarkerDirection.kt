package app.map.model

/**
 * Which side of its point an address marker's card stands: above (TOP) or below (BOTTOM), so that
 * two nearby markers' cards don't cover each other.
 */
enum class MarkerDirection {
    TOP,
    BOTTOM,
}
