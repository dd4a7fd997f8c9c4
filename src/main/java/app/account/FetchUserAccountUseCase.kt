package app.account

import app.result.Result

/**
 * Fetches the user account, bypassing cached data when forceRefresh is true.
 */
interface FetchUserAccountUseCase {

  suspend fun fetchUserAccount(forceRefresh: Boolean): Result<UserAccount>
}
