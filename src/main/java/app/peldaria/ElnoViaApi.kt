/*
 * Retrofit endpoints that fetch a booking and post the passenger's location, both keyed by booking
 * id.
 */
package app.peldaria

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.PassengerLocation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ElnoViaApi {

    /**
     * The lang query parameter is sent with the request, and the raw Response keeps the headers
     * readable by callers.
     */
    @GET("v1/bookings/{id}")
    suspend fun getBooking(
        @Path(value = "id") bookingId: String,
        @Query("lang") lang: String,
    ): Response<Booking>

    @POST("v1/bookings/{id}/passenger-location")
    suspend fun sendPassengerLocation(
        @Path(value = "id") bookingId: String,
        @Body location: PassengerLocation
    ): Response<Unit>
}
