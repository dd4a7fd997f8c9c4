/*
 * Invoking it starts OfferFetchBookingNotesCoroutine for the offer view model, in that view
 * model's scope and on the IO dispatcher, and does not wait on the launched work.
 */
package app.bindings

import app.analytics.AnalyticsClientRegistry
import app.coroutine.CoroutineLauncher
import app.coroutine.DispatchersIO
import app.offer.OfferFetchBookingNotesCoroutine
import app.offer.OfferViewModelImpl

class OnNotesSubmittedRef(private val receiver: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        CoroutineLauncher.launch(
            scope = AnalyticsClientRegistry.viewModelScope(receiver),
            dispatcher = DispatchersIO.io,
            block = OfferFetchBookingNotesCoroutine(receiver),
        )
    }
}
