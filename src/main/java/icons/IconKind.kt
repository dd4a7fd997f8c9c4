package icons

/**
 * Icons an address list can show beside its rows: the located position.
 */
enum class IconKind {
    GpsFixed,

    /** The rows come from Google's address search, whose mark is shown with them. */
    GOOGLE,
}
