/*
 * Suspending action that records the prebooking payment authorization screen as a tracked event
 * through the view model's event tracker.
 */
package app.booking.prebooking

import analytics.TrackedScreen
import com.belronex.passengerapp.presentation.base.trackEventSuspend

internal class PrebookingAuthorizationInitializer(
    @JvmField val viewModel: PrebookingPaymentAuthorizationViewModel
) {
    suspend operator fun invoke() {
        val eventTracker = viewModel.eventTracker
        val event = TrackedScreen.PREBOOKING_PAYMENT_AUTHORIZATION
        trackEventSuspend(eventTracker, event)
    }
}
