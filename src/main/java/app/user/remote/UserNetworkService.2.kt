package app.user.remote

import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody

interface UserNetworkService {
    /**
     * Profile reads return a Result, while device and email calls report through UiState.
     */
    suspend fun getUserProfile(): Result<User>

    suspend fun registerDevice(body: RegisterDeviceRequestBody): UiState<Unit>

    suspend fun unregisterDevice(): UiState<Unit>

    /**
     * The response may carry a null user even on success.
     */
    suspend fun updateUserProfile(userId: String, user: User): ApiResponse<User?>

    suspend fun verifyEmail(body: VerifyEmailRequestBody): UiState<Unit>

    fun getSession(): Any?
}
