/*
 * Common contract for update sources: checkForUpdate reports update status, and requestUpdate
 * attempts an update.
 */
package app.update

import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.application.ApplicationUpdateInfo

interface ApplicationUpdateDataSource {
    suspend fun checkForUpdate(): Result<ApplicationUpdateInfo>
    suspend fun requestUpdate(): UiState
}
