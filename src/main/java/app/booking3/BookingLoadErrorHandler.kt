/*
 * Handles errors from booking loads. A non-null throwable clears the pending ETA. Every call,
 * including one with null, posts the ETA-fetched event and refreshes the pickup marker with a
 * coverage-route updater as its error handler.
 */
package app.booking3

import app.core.OneShotEvent

class BookingLoadErrorHandler(
    private val viewModel: BookingViewModel,
) : (Throwable?) -> Unit {

    override operator fun invoke(throwable: Throwable?) {
        viewModel.apply {
            if (throwable != null) {
                pendingEta = null
            }

            dropoffEvents.postValue(OneShotEvent(BookingUiEvent.EtaFetchedEvent))
            updatePickupMarkerState(
                onError = ShowCoverageRouteUpdater(viewModel = this),
            )
        }
    }
}
