package pairing.finalization

import com.belronex.passengerapp.presentation.base.trackEventSuspend
import wb.AddressRouter

/**
 * Confirms the dismiss dialog: tracks the event, then invokes the view model's
 * suspend review callback.
 */
internal suspend fun confirmDismissDialog(viewModel: PairingFinalizationViewModelImpl) {
    // Tracking is awaited first, so the event is recorded before the review callback runs.
    trackEventSuspend(viewModel.analytics, AddressRouter)
    viewModel.onReviewCallback()
}
