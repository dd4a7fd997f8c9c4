/*
 * Declares saving user tip settings and reading them, optionally bypassing freshness.
 */
package usersettings

import amount.AmountRequest
import app.result.Result
import app.result.UiState

interface UserSettingsRepository {
    suspend fun saveUserSettings(amountRequest: AmountRequest): UiState
    suspend fun getUserSettings(forceRefresh: Boolean): Result<AmountRequest>
}
