package app.session

/**
 * Stops the booking session by clearing the current booking kept in memory.
 */
class SessionManagerImpl(
    private val currentBooking: SessionProvider,
) : SessionManager {
    override fun stopSession() {
        currentBooking.clearSession()
    }
}
