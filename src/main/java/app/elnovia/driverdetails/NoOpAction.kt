package app.elnovia.driverdetails

/**
 * No-op action, used for the Cancel option in the preview.
 */
object NoOpAction : () -> Unit {
    /**
     * Intentionally empty; invoking has no effect.
     */
    override fun invoke() {}
}
