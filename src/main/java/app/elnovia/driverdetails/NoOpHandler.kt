package app.elnovia.driverdetails

/**
 * Parameterless action that does nothing, used by the preview's Phone option.
 */
object NoOpHandler : () -> Unit {
    override fun invoke() {}
}
