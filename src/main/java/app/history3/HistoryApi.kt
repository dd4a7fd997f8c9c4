/*
 * Retrofit interface with suspend calls for booking history and one booking's details; each
 * returns a raw Response, so callers must check the HTTP status and body themselves.
 */
package app.history3

import com.belronex.core.data.model.history.HistoryDetailsResponse
import com.belronex.core.data.model.history.HistoryResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApi {

    @GET("v3/history/details/{bookingId}")
    suspend fun getHistoryDetails(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<HistoryDetailsResponse>

    /**
     * Retrofit sends one "filter[]" parameter per list element and leaves out completedAtStart
     * when it is null.
     */
    @GET("v2/history/me")
    suspend fun getHistory(
        @Query ("page") page:Int,
        @Query("filter[]") filter:List<String>,
        @Query("maxPerPage") maxPerPage:Int,
        @Query("sort") sort:String,
        @Query("completedAtStart") completedAtStart:String?,
        @Query("lang") lang:String,

        ):Response<List<HistoryResponseItem>>
}
