/*
 * Retrofit interface that fetches the custom field definitions configured for one business
 * account.
 */
package app.elrevio.network

import com.belronex.core.data.model.elrevio.IC2Field

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ElreVioApi {

    /**
     * fleetId is sent as a query parameter, and Retrofit leaves it out of the URL when it is null.
     */
    @GET("/v1/business-account-fields/{businessAccountId}")
    suspend fun getBusinessAccountFields(@Path("businessAccountId") businessAccountId: String, @Query(value = "fleetId") fleetId: String?): Response<List<IC2Field>>
}
