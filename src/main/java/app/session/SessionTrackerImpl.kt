package app.session

/**
 * Keeps the time the session was last refreshed and how many backend requests it has made.
 */
class SessionTrackerImpl : SessionTracker {
    var lastRefreshedAt: Long = 0L
        private set
    var requestCount: Int = 0
        private set

    override fun refreshSession() {
        lastRefreshedAt = System.currentTimeMillis()
    }

    override fun recordRequest() {
        requestCount++
    }
}
