package tipvalues

import app.result.Result
import bookingdetails.TipOptionsItemModel

/**
 * The tip values a default-tip menu offers, as the rows it shows.
 */
interface TipValuesRepository {
    suspend fun fetchTipValues(): Result<List<TipOptionsItemModel>>
}
