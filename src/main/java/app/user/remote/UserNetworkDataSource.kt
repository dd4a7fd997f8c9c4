/*
 * Implements the user operations over HTTP through the UserApi service of the network client. Each
 * method runs its call inside safeExecute and maps the NetworkResult in a single when: a success
 * becomes UiIdle or ResultSuccess, an HTTP error becomes an AppError built from the error body,
 * and any other outcome gets a fixed network-error message. No state is kept between calls.
 */
package app.user.remote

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
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody

class UserNetworkDataSource (internal val api: BelroNexNetworkClient<UserApi>): UserNetworkService {

    override suspend fun registerDevice(body: RegisterDeviceRequestBody): UiState {
        // The response is Void, so a Success needs no body check and maps straight to UiIdle.
        return when (val networkResult = api.safeExecute {api.service.registerDevice(body) }) {
            is NetworkResult.Success -> UiIdle
            is NetworkResult.HttpError -> UiError(networkResult.errorBody.toAppError())
            else -> UiError(
                AppError(message = "network error - unable to add device")
            )
        }
    }

    override suspend fun deleteUserAccount(): UiState {
        return when (val networkResult = api.safeExecute {api.service.deleteUserAccount() }) {
            is NetworkResult.Success -> UiIdle
            is NetworkResult.HttpError -> UiError(networkResult.errorBody.toAppError())
            else -> UiError(
                AppError(
                    message = "network error - unable to delete user account")
            )
        }
    }

    override suspend fun updateUserProfile(lang: String?, user: User): UiState {
        // lang passes through unchanged, so a null lang sends the update with no language.
        return when (val networkResult = api.safeExecute {
            api.service.updateUser(lang, user)
        }) {
            is NetworkResult.Success -> UiIdle
            is NetworkResult.HttpError -> UiError(networkResult.errorBody.toAppError())
            else -> UiError(
                AppError(message = "network error - unable to update user")
            )
        }
    }

    override suspend fun getUserProfile(): Result<User> {
        // A Success is accepted only with a non-null body whose id is set. For example, a
        // successful reply whose user has a null id yields the mapping error, and an empty body
        // yields the null-body error, so ResultSuccess always holds a user with an id.
        return when (val networkResult = api.safeExecute {api.service.getUser() }) {
            is NetworkResult.Success ->
                networkResult.body?.let { data ->
                    if (data.id != null) ResultSuccess(data) else
                        ResultError(
                            AppError(
                                message = "Unable to map user to domain model" +
                                        " - User id must be present"
                            )
                        )
                }
                    ?: run {
                        // Reached only when the body is null, because the let above always returns
                        // a Result whenever it runs.
                        ResultError(
                            AppError(
                                message = "network response error - invalid null response body"
                            )
                        )
                    }
            is NetworkResult.HttpError ->
                ResultError(networkResult.errorBody.toAppError())
            else -> ResultError(
                AppError(message = "network error - unable to fetch user")
            )
        }
    }

    override suspend fun verifyUserEmail(body: VerifyEmailRequestBody): UiState {
        return when (val networkResult = api.safeExecute {api.service.verifyUserEmail(body) }) {
            is NetworkResult.Success -> UiIdle
            is NetworkResult.HttpError ->
                UiError(networkResult.errorBody.toAppError())
            else -> UiError(
                AppError(
                    message = "network error - unable to verify user email"
                )
            )
        }
    }

    /**
     * This class keeps no user to drop, so the call always fails with UiError.
     */
    override fun getSession(): UiState {
        return UiError(AppError(message = "Clearing not supported"))
    }
}
