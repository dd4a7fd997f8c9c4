/*
 * Retrofit GET for the pickup ETA, sending the coordinates as query parameters and returning the
 * raw response.
 */
package app.eta2

import com.belronex.core.data.model.eta.EtaResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface EtaApi {
    @GET("v1/eta/pickup")
    public suspend fun getPickupEta(
        @Query(value = "latitude") latitude: Double,
        @Query(value = "longitude") longitude: Double,
    ): Response<EtaResponse>
}
