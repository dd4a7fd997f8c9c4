package app.dialogs

/**
 * How long a banner event stays on screen.
 */
enum class SomeLength {
    SHORT
}
