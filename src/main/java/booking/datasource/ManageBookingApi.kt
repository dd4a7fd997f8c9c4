/*
 * Declares the Retrofit endpoints for requesting, updating, confirming, cancelling and tipping
 * bookings, plus listing the caller's active bookings. Every call is a suspend function returning
 * a raw retrofit Response, so status, headers and error bodies are left for the caller to inspect.
 * Endpoints typed Response<Void> carry no body to parse, and their success is judged by status and
 * headers alone.
 */
package booking.datasource

import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ManageBookingApi {

    @POST("v2/bookings/request")
    suspend fun requestBooking(@Body body: CreateUpdateBookingRequestBody): Response<RequestBookingResponse>

    @POST("v1/bookings/{bookingId}/cancel")
    suspend fun cancelBooking(@Path("bookingId") bookingId: String): Response<Void>

    /**
     * Shares the request path with a new booking's update but uses PUT, so the server applies the
     * body to the existing booking named by bookingId.
     */
    @PUT("v1/bookings/{bookingId}/request")
    suspend fun updateBookingRequest(
        @Path("bookingId") bookingId: String,
        @Body body: CreateUpdateBookingRequestBody,
    ): Response<RequestBookingResponse>

    @PUT("v1/bookings/{bookingId}/tip")
    suspend fun updateBookingTip(
        @Path("bookingId") bookingId: String,
        @Body body: UpdateBookingTipRequestBody,
    ): Response<Void>

    /**
     * Same path as confirmBooking below; only the HTTP method differs, PUT here and POST there,
     * and that method alone decides which server action runs.
     */
    @PUT("v1/bookings/{bookingId}/confirm")
    suspend fun reconfirmBooking(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String? = null
    ): Response<ConfirmBookingResponse>

    @POST("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBooking(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String? = null
    ): Response<ConfirmBookingResponse>

    @POST("v1/bookings/pair/{bookingId}/confirm")
    suspend fun confirmPairBooking(
        @Path("bookingId") bookingId: String, @Query("lang") lang: String? = null
    ): Response<ConfirmBookingResponse>

    /**
     * Pair bookings use their own pair path for both request and confirm.
     */
    @POST("v2/bookings/pair/request")
    suspend fun requestPairBooking(@Body body: CreateUpdateBookingRequestBody): Response<RequestBookingResponse>

    /**
     * limit travels as a String query value; when it is null Retrofit leaves the parameter out of
     * the URL.
     */
    @GET("v2/bookings/active/me")
    suspend fun getActiveBookings(@Query("limit") limit: String? = null): Response<List<Booking>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL, unlike the other relative paths here.
     */
    @POST("/v1/bookings/{bookingId}/abort-payment-failed")
    suspend fun abortPaymentFailed(
        @Path("bookingId") bookingId: String,
        @Body body: AbortPaymentFailedBody,
    ): Response<Void>

    @POST("v1/bookings/{bookingId}/tip-payment")
    suspend fun processTipPayment(
        @Path("bookingId") bookingId: String, @Query("lang") lang: String? = null, @Body body: BookingTipPaymentBody
    ): Response<TipCapturedResponse>
}
