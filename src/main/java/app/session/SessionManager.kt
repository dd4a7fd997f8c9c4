package app.session

/**
 * The booking session of the signed-in passenger; stopping it forgets the current booking.
 */
interface SessionManager {
    fun stopSession()
}
