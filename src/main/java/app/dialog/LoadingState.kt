package app.dialog

/**
 * Where the payment picker's load stands; the picker chooses its content by the ordinal, so the
 * order is Loading, Loaded, Error.
 */
enum class LoadingState {
    Loading,
    Loaded,
    Error,
}
