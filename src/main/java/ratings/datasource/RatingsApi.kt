/*
 * Retrofit interface for the ratings endpoints, used as the service type of NetworkClient in
 * RatingsNetworkDataSource.
 */
package ratings.datasource

import com.belronex.core.data.model.ratings.CreateRatingRequestBody
import com.belronex.core.data.model.ratings.RatingFeedback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RatingsApi {

    /**
     * Returns Response<Void>, so callers can use only the status and headers, not a body.
     */
    @POST("/v1/ratings/bookings/{bookingId}")
    suspend fun createBookingRating(
        @Path("bookingId") bookingId: String,
        @Body createRatingRequestBody: CreateRatingRequestBody
    ): Response<Void>

    /**
     * Both lang and fleetId are sent as query parameters.
     */
    @GET("/v1/feedbacks")
    suspend fun fetchRatingFeedbacks(@Query("lang") lang: String, @Query("fleetId") fleetId: String): Response<List<RatingFeedback>>
}
