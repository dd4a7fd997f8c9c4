package app.livelocation

/**
 * What the passenger chose about sharing their live location with the driver; ALWAYS_ASK until a
 * choice is made.
 */
enum class LiveLocationSharingPreference {
    ALWAYS_ASK,
    SHARE_LIVE_LOCATION,
    DO_NOT_SHARE_LIVE_LOCATION,
}
