/*
 * Reads and writes the signed-in passenger's settings through the client's UserSettingsApi
 * service. Each call is wrapped in safeExecute, and the NetworkResult is folded into the app's
 * Result for reads or UiState for writes. Both methods sort outcomes the same way: a success, an
 * HTTP error turned into an app error from the server's error body, and any other result.
 */
package app.usersettings

import app.core.AppError
import app.core.BelroNexNetworkClient
import app.core.NetworkResult
import app.di.toAppError
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.result.UiState
import app.result.UiState.UiError
import app.result.UiState.UiIdle
import com.belronex.core.data.model.usersettings.UserSettings
import settings.UserSettingsDataSource

/**
 * The passenger's user settings on the backend (GET / PUT v1/user-settings/me); server errors map to their app
 * error, any other failure to a fixed message.
 */
class NetworkUserSettingsDataSource(private val api: BelroNexNetworkClient<UserSettingsApi>) : UserSettingsDataSource {

    /**
     * A success with no body is still reported as an error, so a ResultSuccess always holds
     * non-null settings.
     */
    override suspend fun getUserSettings(): Result<UserSettings> {
        // The else branch covers every NetworkResult other than Success and HttpError; those carry
        // no server error body, so a fixed message is used.
        return when (val networkResult = api.safeExecute { api.service.getUserSettings() }) {
            is NetworkResult.Success -> networkResult.body?.let { ResultSuccess(it) }
                ?: ResultError(AppError(message = "network response error - invalid null response body"))
            is NetworkResult.HttpError -> ResultError(networkResult.errorBody.toAppError())
            else -> ResultError(AppError(message = "network error - unable to get user settings"))
        }
    }

    /**
     * The PUT answers with no body, so any success maps to UiIdle without looking at the response.
     */
    override suspend fun saveUserSettings(userSettings: UserSettings): UiState {
        return when (val networkResult = api.safeExecute { api.service.updateUserSettings(userSettings) }) {
            is NetworkResult.Success -> UiIdle
            is NetworkResult.HttpError -> UiError(networkResult.errorBody.toAppError())
            else -> UiError(AppError(message = "network error - unable to update user settings"))
        }
    }
}
