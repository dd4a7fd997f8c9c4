package app.user

import app.domain.user.DomainUser
import app.result.UiState

/**
 * Saves the passenger's profile as the onboarding name screen calls it: the user profile
 * repository's update (PUT v2/me), for the signed-in passenger when no [save] user id is given.
 */
class UserApi(private val repository: UserProfileRepository) {
    suspend fun save(user: DomainUser, userId: String?): UiState =
        repository.updateUserProfile(user, userId.orEmpty())
}
