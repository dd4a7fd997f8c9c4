package ne

import app.result.Result
import app.result.UiState
import md.Account

/** The signed-in account: set at login, cleared at logout, read back (or found from the stored ID token). */
interface AccountRepositoryApi {
    fun login(account: Account): UiState.UiIdle

    fun logout(): UiState.UiIdle

    fun getCurrentAccount(): Result<Account>
}
