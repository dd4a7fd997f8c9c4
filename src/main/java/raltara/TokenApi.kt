/*
 * Declares the Retrofit POST that fetches a token for one trip, with the trip id sent as a query
 * parameter.
 */
package raltara

import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface TokenApi {

    @POST("v1/google-fleet-engine/token")
    suspend fun getToken(
        @Query("tripid") tripId: String
    ): Response<RaltaRaTokenResponse>
}
