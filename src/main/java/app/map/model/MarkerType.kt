package app.map.model

/**
 * What an address marker on the map stands for; each kind has its own pin.
 */
enum class MarkerType {
    PICKUP,
    DESTINATION,
    JOB_NEARBY,
}
