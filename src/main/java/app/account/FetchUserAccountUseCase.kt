package app.account

import app.result.Result

/**
 * Fetches the user account, bypassing cached data when forceUpdate is true.
 */
interface FetchUserAccountUseCase {

  suspend fun fetchUserAccount(forceUpdate: Boolean): Result<UserAccount>
}
