package app.session

/**
 * Told before each backend request, so the session is kept fresh and the request is counted.
 */
interface SessionTracker {
    fun refreshSession()
    fun recordRequest()
}
