/*
 * Declares starting a login and finishing it from a redirect Intent.
 */
package login

import android.content.Intent
import login.model.LoginResult

interface LoginUseCase {
    suspend fun login(): LoginResult
    suspend fun redirect(intent: Intent?): LoginResult
}
