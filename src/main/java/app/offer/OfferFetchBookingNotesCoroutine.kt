package app.offer

import kotlinx.coroutines.CoroutineScope

/**
 * Re-reads the booking's notes for the offer screen's notes row once the notes dialog saved them
 * (OnNotesSubmittedRef launches it on IO in the view model's scope).
 */
class OfferFetchBookingNotesCoroutine(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchBookingNotes()
    }
}
