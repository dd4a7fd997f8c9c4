/*
 * Declares creating, reading, clearing and refreshing the session tied to a booking.
 */
package app.session

import app.booking.domain.DomainBooking
import app.result.Result
import app.result.UiState

interface SessionProvider {
    fun createSession(domainBooking: DomainBooking): UiState
    fun getSessionState(): Result<DomainBooking>
    fun clearSession(): UiState
    fun refreshSession(): UiState
}
