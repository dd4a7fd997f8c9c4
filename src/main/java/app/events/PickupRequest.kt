package app.events

/**
 * The pickup sheet's pending requests that a tap elsewhere (a map marker) may cancel.
 */
enum class PickupRequest {
    /** A picked address being resolved and put into the route. */
    ADDRESS_SELECTION,
}
