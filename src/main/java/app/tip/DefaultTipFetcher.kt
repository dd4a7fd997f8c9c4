/*
 * Gets the tip amount from user settings. forceRefresh is passed straight through, and a settings
 * error is passed on with its original error. A successful result whose amountModel is null
 * becomes an error, so callers only ever see success with a non-null amount.
 */
package app.tip

import app.result.Result
import ke.AmountModel
import ki.TipRepository
import usersettings.UserSettingsRepository
import app.error.AppError

class DefaultTipFetcher(private val repository: UserSettingsRepository): TipRepository {
    override suspend fun fetchTip(forceRefresh: Boolean): Result<AmountModel> {
        return when (val result = repository.getUserSettings(forceRefresh)) {
            is Result.ResultError -> Result.ResultError(result.error)
            is Result.ResultSuccess -> {
                val amount = result.data.amountModel
                if (amount != null) {
                    Result.ResultSuccess(amount)
                } else {
                    Result.ResultError(AppError("Something went wrong getting the tip amount"))
                }
            }
        }
    }
}
