package app.remote

import app.cancellation.DomainCancellationReason
import app.result.UiState

/**
 * Fetches details for a booking being cancelled with the given reason.
 */
interface RemoteRequestSource {
  suspend fun fetchDetails(
      bookingId: String,
      cancellationReason: DomainCancellationReason,
      ): UiState
}
