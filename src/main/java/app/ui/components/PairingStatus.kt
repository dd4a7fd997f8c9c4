package app.ui.components

/**
 * State of an action button: it can be tapped, it is greyed out, or it shows progress.
 */
enum class PairingStatus {
    ENABLED,
    DISABLED,
    LOADING,
}
