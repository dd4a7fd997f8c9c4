package app.actions

/**
 * Empty no-op click handler used when no action is needed.
 */
object NoOpValueCallback : (() -> Unit) {
    /**
     * Does nothing; used as the default click handler for openRideButtonState.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
