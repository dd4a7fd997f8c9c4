/*
 * Contract for sending the user's location, reported as a UI state, and for fetching ride details
 * as a Result.
 */
package app.peldaria

import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.PassengerLocation

interface ElnoViaDataSource {
    suspend fun sendUserLocation(bookingId: String, location: PassengerLocation): UiState
    suspend fun fetchRideDetails(bookingId: String, lang: String): Result<Booking>
}
