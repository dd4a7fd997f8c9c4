/*
 * Asks the backend support-check endpoint whether the running app version must update or is
 * deprecated, and maps the network outcome to a Result. Inside the safeExecute block the session
 * is refreshed and the request recorded before the API call is made. requestUpdate throws
 * UnsupportedOperationException, so checkForUpdate is the only usable method of this source.
 */
package app.update

import app.core.NetworkClient
import app.core.NetworkResult
import app.di.toAppError
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.session.SessionTracker
import com.belronex.core.data.model.application.ApplicationUpdateInfo

class AppUpdateNetworkDataSource(
    private val apiProvider: NetworkClient<AppVersionSupportApi>,
    private val sessionTracker: SessionTracker,
) : ApplicationUpdateDataSource {

    override suspend fun requestUpdate(): UiState {
        throw UnsupportedOperationException()
    }

    override suspend fun checkForUpdate(): Result<ApplicationUpdateInfo> {
        // Outcomes other than Success and HttpError fall to the generic network error in the else
        // branch.
        return when (
            val result = apiProvider.safeExecute(
                block = {
                    val api = apiProvider.service
                    sessionTracker.refreshSession()
                    sessionTracker.recordRequest()
                    api.fetchSupportCheck(
                        bookingChannelId = "YOUR_BOOKING_CHANNEL_ID",
                        currentVersion = "4.7.5",
                        osName = "android",
                    )
                },
            )
        ) {
            is NetworkResult.Success -> {
                val body = result.body
                // Null flags in the body default to false; storeUrl is passed through unchanged,
                // null included.
                if (body != null) {
                    Result.ResultSuccess(
                        ApplicationUpdateInfo(
                            isUpdateRequired = body.isUpdateRequired ?: false,
                            isDeprecated = body.isDeprecated ?: false,
                            storeUrl = body.storeUrl,
                        ),
                    )
                } else {
                    // A successful response without a body is still reported as an error.
                    Result.ResultError(
                        AppError("network response error - invalid null response body"),
                    )
                }
            }

            is NetworkResult.HttpError -> Result.ResultError(
                result.errorBody.toAppError(),
            )

            else -> Result.ResultError(
                AppError("network error - unable to get app version support check"),
            )
        }
    }
}
