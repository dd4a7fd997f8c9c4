/*
 * Declares one Retrofit POST call that sends a cancellation reason for a booking and returns the
 * raw response, which has no body to read.
 */
package cancellationreason

import com.belronex.core.data.model.cancellationreason.CancellationReasonBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CancellationReasonApi {
    /**
     * The bookingId argument fills the {bookingId} path segment.
     */
    @POST("/v1/bookings/{bookingId}/cancellation-reason")
    suspend fun sendCancellationReason(
        @Path("bookingId") bookingId: String,
        @Body cancellationReasonBody: CancellationReasonBody
    ): Response<Void>
}
