/*
 * Keeps the signed-in account in memory and records account ids in a key-value store. login caches
 * the account, stores its id as the logged-in user and adds it to the stored id set. logout clears
 * only the cached account. getCurrentAccount returns the cached account first and otherwise
 * derives one from the ID token of the tokens the token store loads for a null account id.
 */
package auth

import app.result.Result
import app.result.Result.ResultError as Error
import app.result.Result.ResultSuccess as Success
import app.result.UiState.UiIdle as Idle
import bx.accountFromIdToken
import md.Account
import ne.AccountRepositoryApi
import app.storage.KeyValueStore
import app.error.AppError

class AccountRepository(
    private val preferences: KeyValueStore,
    tokenStore: AuthRepositoryImpl,
) : AccountRepositoryApi {
    /**
     * Held as the AuthRepository interface; only loadTokens is called on it.
     */
    private val tokenStore: AuthRepository = tokenStore
    /**
     * Null until login and again after logout; while null, getCurrentAccount falls back to the
     * stored tokens.
     */
    private var currentAccount: Account? = null

    override fun logout(): Idle {
        // Stored ids are left in place, so after logout getCurrentAccount can still resolve an
        // account if tokens load and the ID token yields one.
        currentAccount = null
        return Idle
    }

    override fun login(account: Account): Idle {
        currentAccount = account
        val id = account.id
        preferences.put("LOGGED_IN_USER_ID", id, null)
        // If reading the id set fails, the id is not added and login still returns Idle.
        when (val storedIds = preferences.getOrEmpty(null)) {
            is Success -> {
                // A set, so logging in twice with the same id leaves one entry.
                val ids = storedIds.data.toMutableSet()
                ids.add(id)
                preferences.putSet(null, ids)
            }

            is Error -> {}
        }
        return Idle
    }

    /**
     * Returns information about current account, if it can be identified.
     * Identification is done based on the account set at login or on the
     * ID Token of the stored tokens.
     */
    override fun getCurrentAccount(): Result<Account> {
        return currentAccount?.let {
            Success(it)
        } ?: run {
            when (val storedTokens = tokenStore.loadTokens(null)) {
                is Success -> {
                    storedTokens.data.idToken.accountFromIdToken()?.let {
                        Success(it)
                    } ?: Error(AppError("Error fetching current account"))
                }

                is Error -> {
                    Error(AppError("Error fetching current account"))
                }
            }
        }
    }
}
