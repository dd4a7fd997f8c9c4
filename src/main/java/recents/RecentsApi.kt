/*
 * Retrofit GET for the current user's recent addresses, optionally capped in count.
 */
package recents

import com.belronex.core.data.model.recents.RecentAddress
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface RecentsApi {
    /**
     * Retrofit leaves out the max query parameter when maxItems is null.
     */
    @GET("/v1/recents/me")
    suspend fun fetchRecents(
        @Query("max") maxItems: Int?,
    ): Response<List<RecentAddress>>
}
