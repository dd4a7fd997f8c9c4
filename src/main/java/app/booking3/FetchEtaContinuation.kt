/*
 * Fetches the ETA in minutes for a coordinate. On success it saves the ETA to the draft store and
 * keeps it as the pending ETA. On error it clears the draft source and sets the pending ETA to
 * null.
 */
package app.booking3

import app.booking.DomainEta
import app.result.Result.ResultError
import app.result.Result.ResultSuccess

private suspend fun BookingViewModel.fetchEta(
    latitude: Double,
    longitude: Double,
) {
    // The draft source is cleared before the request, so it is empty whichever way the result
    // comes back.
    draftBookingSource.clear()

    when (
        val etaResult = fareRepository.getEtaMinutes(
            latitude = latitude,
            longitude = longitude,
        )
    ) {
        is ResultSuccess -> {
            val eta = DomainEta(
                etaMinutes = etaResult.data,
            )

            bookingDraftStore.save(eta)

            pendingEta = etaResult.data
        }
        is ResultError -> {
            draftBookingSource.clear()

            pendingEta = null
        }
    }
}
