package app.user.remote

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

    suspend fun updateUserProfile(lang: String?, user: User): UiState

    suspend fun getUserProfile(): Result<User>

    suspend fun verifyUserEmail(body: VerifyEmailRequestBody): UiState
    
    // Clears the stored user; only the in-memory source supports it.
    fun getSession(): UiState
}
