package app.offer

import kotlinx.coroutines.CoroutineScope

/**
 * Re-reads the booking's pickup time for the offer screen's book button once the date sheet took a
 * new one (OnDateSelectedRef launches it on IO in the view model's scope).
 */
class OfferFetchDateCoroutine(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchBookingDate()
    }
}
