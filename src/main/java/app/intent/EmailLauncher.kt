package app.intent

import app.email2.DomainEmail
import app.result.UiState

/**
 * Opens an email client for a domain email request.
 */
interface EmailLauncher {
    /**
     * Launches an email composer for [email].
     *
     * @param email Domain email payload.
     * @return Successful state when an activity resolves, otherwise an error state.
     */
    fun launch(email: DomainEmail): UiState
}
