/*
 * Hides the booking HTTP calls behind suspend functions that hand back app result types (UiState
 * or Result) rather than retrofit responses.
 */
package booking.datasource

import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.Metadata
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody

/**
 * Booking network calls - cancelling, tipping, active bookings
 */
interface ManageBookingNetworkDataSource {
    /**
     * Returns a UiState rather than a Result, so the cancel outcome maps straight onto a screen
     * state with no payload.
     */
    suspend fun cancelBooking(bookingId: String): UiState
    suspend fun processTipPayment(bookingId: String, lang: String?, body: BookingTipPaymentBody): Result<TipCapturedResponse>
    /**
     * limit is an Int here; the implementation turns it into the API's String query value.
     */
    suspend fun getActiveBookings(limit: Int?): Result<List<Booking>>
    /**
     * The update returns no booking data, only Metadata built from the response headers.
     */
    suspend fun updateBookingTip(bookingId: String, body: UpdateBookingTipRequestBody): Result<Metadata>
}
