/*
 * Retrofit declaration of a suspending GET request for driver states near a latitude and
 * longitude, optionally narrowed by a limit string and a status.
 */
package app.drivers

import com.belronex.core.data.model.drivers.DriverState
import com.belronex.core.data.model.drivers.DriverStatusType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DriverStateApi {

    @GET("/v1/driver-states")
    suspend fun getDriverStates(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("limit") limit: String? = null,
        @Query("status") status: DriverStatusType? = null,
    ): Response<List<DriverState>>
}
