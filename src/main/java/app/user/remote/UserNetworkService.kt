package app.user.remote

import app.core.AppError
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody

/**
 * Calls that return UiState give UiIdle on success or UiError on failure. Only getUserProfile
 * returns data, and it does so as a Result.
 */
interface UserNetworkService {

    suspend fun registerDevice(body: RegisterDeviceRequestBody): UiState

    suspend fun deleteUserAccount(): UiState

    /**
     * The backend has no call that takes only the device off the account, so this reports the
     * unsupported call instead of deleting the account.
     */
    suspend fun unregisterDevice(): UiState =
        UiState.UiError(AppError(message = "cannot unregister the device: no backend call"))

    /**
     * The user id travels in the user itself; lang, when given, picks the language of the
     * backend's texts.
     */
    suspend fun updateUserProfile(lang: String? = null, user: User): UiState

    /**
     * Profile reads return a Result, while device and email calls report through UiState.
     */
    suspend fun getUserProfile(): Result<User>

    suspend fun verifyUserEmail(body: VerifyEmailRequestBody): UiState

    suspend fun verifyEmail(body: VerifyEmailRequestBody): UiState = verifyUserEmail(body)
    
    // Clears the stored user; only the in-memory source supports it.
    fun getSession(): UiState
}
