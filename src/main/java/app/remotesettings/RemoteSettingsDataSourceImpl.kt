/*
 * Fetches remote settings through the network client and turns its NetworkResult into the app's
 * Result. A success with a body becomes a success, and anything else becomes an error.
 */
package app.remotesettings

import app.core.NetworkClient
import app.core.NetworkResult

import app.di.toAppError

import app.result.Result

import com.belronex.core.data.model.configuration.AppRemoteSettings

import app.error.AppError

class RemoteSettingsDataSourceImpl(
    private val apiProvider: NetworkClient<RemoteSettingsApi>,
) : RemoteSettingsDataSource {
    /**
     * HTTP errors keep the server's error body through toAppError, while a success with a null
     * body and every other NetworkResult get fixed messages.
     */
    override suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> = when (val result = apiProvider.safeExecute { apiProvider.service.fetchRemoteSettings() }) {
        is NetworkResult.Success ->
            result.body?.let {
                Result.ResultSuccess(it)
            } ?: Result.ResultError(
                AppError("network error - unexpected null response body"),
            )

        is NetworkResult.HttpError -> Result.ResultError(
            toAppError(result.errorBody),
        )

        else -> Result.ResultError(
            AppError("network error"),
        )
    }
}
