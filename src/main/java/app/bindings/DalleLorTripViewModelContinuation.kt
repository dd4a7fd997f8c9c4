package app.bindings

/**
 * Continuation that deliberately does nothing once it resumes.
 */
internal class DalleLorTripViewModelContinuation : suspend () -> Unit {
    override suspend fun invoke() {
        // Nothing to do.
    }
}
