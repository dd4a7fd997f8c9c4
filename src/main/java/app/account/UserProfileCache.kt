package app.account

import app.domain.user.DomainUser
import app.result.Result

/**
 * The profile the app keeps of the signed-in passenger, read without going to the backend while
 * the copy is fresh.
 */
interface UserProfileCache {
    suspend fun getCachedProfile(): Result<DomainUser>
}
