/*
 * Abstracts fetching a trip token, returning it wrapped in a Result.
 */
package raltara

import app.result.Result
import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse

interface TokenDataSource {

    suspend fun getToken(tripId: String): Result<RaltaRaTokenResponse>
}
