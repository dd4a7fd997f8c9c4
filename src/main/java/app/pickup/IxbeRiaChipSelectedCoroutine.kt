/*
 * Logs an IxbeRia chip selection, then passes partnerName to the view model's
 * onAddressTextChanged.
 */
package app.pickup

import analytics.IxbeRiaChipSelectedEvent
import com.belronex.passengerapp.presentation.base.trackEvent
import kotlinx.coroutines.CoroutineScope

class IxbeRiaChipSelectedCoroutine(private val viewModel: PickupViewModel, private val partnerName: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the object serve as a suspend lambda taking a scope; the scope is unused and the call
     * goes to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        trackEvent(viewModel.analytics, IxbeRiaChipSelectedEvent)
        viewModel.onAddressTextChanged(partnerName)
    }
}
