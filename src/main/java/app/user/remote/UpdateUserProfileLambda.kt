package app.user.remote

import com.belronex.core.data.model.user.User

class UpdateUserProfileLambda(
    private val dataSource: UserNetworkDataSource,
    private val userId: String,
    private val user: User,
) {
    /**
     * Forwards the stored id and user to the remote user API unchanged and returns its response as
     * is.
     */
    suspend fun invoke(): ApiResponse<Void> = dataSource.api.service.updateUser(userId, user)
}
