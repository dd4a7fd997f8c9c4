/*
 * Suspending handler that logs a delivery chip selection, then calls the view model's
 * onRatingSubmitted.
 */
package app.pickup

import analytics.DeliveryChipSelectedEvent
import com.belronex.passengerapp.presentation.base.trackEvent

class DeliveryChipSelectedCoroutine(private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        trackEvent(viewModel.analytics, DeliveryChipSelectedEvent)
        viewModel.onRatingSubmitted()
    }
}
