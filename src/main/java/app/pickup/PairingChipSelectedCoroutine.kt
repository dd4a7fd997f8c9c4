/*
 * Logs a pairing chip selection, then asks the view model for the current location.
 */
package app.pickup

import analytics.PairingChipSelectedEvent
import com.belronex.passengerapp.presentation.base.trackEvent

class PairingChipSelectedCoroutine(private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        trackEvent(viewModel.analytics, PairingChipSelectedEvent)
        viewModel.onCurrentLocationRequested()
    }
}
