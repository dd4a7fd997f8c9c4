package app.emailupdate

import app.result.UiState

/** Saves a new e-mail address for the passenger; the backend then has it verified again. */
interface EmailVerifier {
    suspend fun verify(email: String?): UiState
}
