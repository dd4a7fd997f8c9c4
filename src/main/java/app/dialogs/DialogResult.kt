package app.dialogs

/**
 * How a banner went away: closed by the user (swipe or action) or by the app.
 */
enum class DialogResult {
    USER_DISMISSED,
    APP_DISMISSED
}
