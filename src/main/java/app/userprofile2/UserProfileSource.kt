/*
 * Declares a suspending user-profile fetch that returns Result<DomainUser>.
 */
package app.userprofile2

import app.result.Result
import app.domain.user.DomainUser

interface UserProfileSource {
    suspend fun fetchUserProfile(
        hasJustCompletedLoginFlow: Boolean
    ): Result<DomainUser>
}
