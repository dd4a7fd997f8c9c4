/*
 * Keeps a single user in memory and serves the user operations from it, with no network.
 * updateUserProfile stores the given user, and getUserProfile hands it back until getSession
 * clears it. Device registration, account deletion and email verification always answer with
 * UiError, and so does verifyEmail, since it defaults to verifyUserEmail.
 */
package app.user.remote

import app.core.AppError
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.result.UiState
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody

class InMemoryUserDataSource(): UserNetworkService {

    /**
     * Null until updateUserProfile runs, and null again after getSession; each update replaces the
     * earlier user.
     */
    private var user: User? = null
    override suspend fun registerDevice(body: RegisterDeviceRequestBody): UiState {
        return UiState.UiError(error = AppError(
            message = "cannot register device on in memory data source")
        )
    }

    override suspend fun deleteUserAccount(): UiState {
        return UiState.UiError(error = AppError(
            message = 
                "cannot perform deleteUserAccount operation on in memory data source"
            )
        )
    }

    override suspend fun updateUserProfile(lang: String?, user: User): UiState {
        // lang is ignored here; only the user is kept.
        this.user = user
        return UiState.UiIdle
    }

    override suspend fun getUserProfile(): Result<User> {
        // An empty store gives ResultError rather than null, so callers always get a Result.
        return user?.let {
            ResultSuccess(it)
        } ?: ResultError(
            AppError(
                message = "User cache not found",
            )
        )
    }

    override suspend fun verifyUserEmail(body: VerifyEmailRequestBody): UiState {
        return UiState.UiError(
            error = AppError(
                message = "cannot verify email on in memory data source"
            )
        )
    }

    override fun getSession(): UiState {
        user = null
        return UiState.UiIdle
    }
}
