package app.user.remote

import com.belronex.core.data.model.user.User

class UpdateUserProfileLambda(
    private val dataSource: UserNetworkDataSource,
    private val lang: String?,
    private val user: User,
) {
    /**
     * Forwards the stored language and user to the remote user API unchanged and returns its
     * response as is; the user id travels in the user itself.
     */
    suspend fun invoke(): ApiResponse<Void> = dataSource.api.service.updateUser(lang, user)
}
