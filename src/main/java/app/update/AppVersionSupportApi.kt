/*
 * Retrofit declaration of the public app-version support-check GET. The Kotlin parameter osName is
 * sent as the "platform" query parameter, and the response body may be null.
 */
package app.update

import com.belronex.core.data.model.application.AppVersionSupportCheckResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AppVersionSupportApi {
    @GET("v1/public/configurations/app-version/support-check")
    suspend fun fetchSupportCheck(
        @Query("bookingChannelId") bookingChannelId: String,
        @Query("platform") osName: String,
        @Query("appProductVersion") currentVersion: String,
    ): Response<AppVersionSupportCheckResponse?>
}
