package app.bindings

// No-op suspending callback taking a string.
internal class DalleLorTripModelCoroutine2 : suspend (String) -> Unit {
    /**
     * Ignores the string and completes without suspending.
     */
    override suspend fun invoke(s: String) = Unit
}
