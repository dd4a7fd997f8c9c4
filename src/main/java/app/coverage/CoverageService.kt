/*
 * Retrofit declaration of the coverage GET endpoint, which sends both coordinates as query
 * parameters.
 */
package app.coverage

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import com.belronex.core.data.model.CoverageResponse

interface CoverageService {

    @GET("v1/coverage")
    suspend fun getCoverage(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<CoverageResponse>
}
