package address

import app.result.Result
import app.session.SessionProvider

/**
 * Keeps the pickup address in the booking session (the booking being made).
 */
class AddressSaverImpl(
    private val sessionProvider: SessionProvider,
) : AddressSaver {
    override fun reset() {
        val session = sessionProvider.getSessionState()
        if (session is Result.ResultSuccess) {
            sessionProvider.createSession(session.data.copy(pickup = null))
        }
    }
}
