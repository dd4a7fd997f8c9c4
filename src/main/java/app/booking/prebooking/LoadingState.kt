package app.booking.prebooking

/**
 * Where a prebooking screen's load stands.
 */
enum class LoadingState {
    LOADING,
    SUCCESS,
    ERROR,
}
