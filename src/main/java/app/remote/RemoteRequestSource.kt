package app.remote

import app.cancellation.DomainCancellationReason
import app.result.UiState

/**
 * Sends the reason the passenger gave for cancelling a booking.
 */
interface RemoteRequestSource {
  suspend fun sendCancellationReason(
      bookingId: String,
      cancellationReason: DomainCancellationReason,
      ): UiState
}
