package app.bindings

// No-op suspending callback without arguments.
internal class DalleLorTripModelCoroutine3 : suspend () -> Unit {
    /**
     * Completes immediately without doing anything.
     */
    override suspend fun invoke() = Unit
}
