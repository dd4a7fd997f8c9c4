package tip

import amount.AmountModel
import app.result.Result

/**
 * Where a tip comes from: the user's default tip, or the tip the current booking carries.
 * forceRefresh reads past any cached copy.
 */
interface TipRepository {
    suspend fun fetchTip(forceRefresh: Boolean): Result<AmountModel>
}
