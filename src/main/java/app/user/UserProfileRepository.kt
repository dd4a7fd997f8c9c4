package app.user

import app.domain.user.DomainUser
import app.result.Result
import app.result.UiState

/**
 * Repository contract for user profile related data operations.
 *
 * The repository is responsible for coordinating data access between remote and local sources while exposing domain
 * models to the rest of the application.
 */
public interface UserProfileRepository {
    /**
     * Updates the current user's profile with the provided [domainUser] and [userId].
     *
     * @param domainUser the user domain model containing updated profile fields.
     * @param userId identifier of the user whose profile will be updated.
     * @return a [UiState] describing the operation result.
     */
    public suspend fun updateUserProfile(domainUser: DomainUser, userId: String): UiState

    /**
     * Verifies the user's email using the provided verification [token].
     *
     * @param token the verification token string received by the user.
     * @return a [UiState] indicating success or failure of the verification attempt.
     */
    public suspend fun verifyEmail(token: String): UiState

    /**
     * Retrieves the current user's profile.
     *
     * @param fetch when true, forces a network refresh bypassing caches; when false, may return locally cached values if available.
     * @return a [Result] containing a [DomainUser] on success, or a failure value describing the error.
     */
    public suspend fun getUserProfile(
        fetch: Boolean,
    ): Result<DomainUser>
}
