package app.account

import app.domain.user.DomainUser

/**
 * The signed-in passenger's account: the profile just read from the backend (user) and the copy
 * the app had cached (profile). account is the current one, the user.
 */
data class UserAccount(
    val user: DomainUser,
    val profile: DomainUser,
) {
    val account: DomainUser get() = user
}
