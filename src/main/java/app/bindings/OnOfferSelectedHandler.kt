/*
 * Records the picked offer on the offer view model, looks it up in the selected fleet by id,
 * starts an ETA refresh, and then asks the view model to update its selection.
 */
package app.bindings

import app.analytics.AnalyticsClientRegistry
import app.coroutine.CoroutineLauncher
import app.coroutine.DispatchersIO
import app.offer.ErrorHandler
import app.offer.OfferViewModelImpl
import app.offer.UpdateEtaCoroutine
import app.booking.domain.DomainOffer

class OnOfferSelectedHandler(
    private val receiver: OfferViewModelImpl,
) : Function1<DomainOffer, Unit> {
    override fun invoke(p1: DomainOffer) {
        val id = p1.id
        receiver.selectedOptionKey = id
        // The previous option is cleared first, so a null id, a null fleet, or an id that is not
        // in the fleet's offers leaves selectedOption null.
        receiver.selectedOption = null
        // With a null id, pendingOptionKey keeps its earlier value and no ETA refresh starts. For
        // example, an offer without an id only sets both selection fields to null and then reaches
        // updateSelection.
        if (id != null) {
            receiver.pendingOptionKey = id
            // Resolve the selected offer from the current fleet's offers by id
            receiver.selectedOption = receiver.selectedFleet?.offers?.firstOrNull { offer ->
                offer.id == id
            }
            // ErrorHandler is registered as the completion handler of the launched ETA job.
            CoroutineLauncher.launch(
                scope = AnalyticsClientRegistry.viewModelScope(receiver),
                dispatcher = DispatchersIO.io,
                block = UpdateEtaCoroutine(receiver),
            ).invokeOnCompletion(ErrorHandler(receiver))
        }
        // Runs in both branches after the fields are set, without waiting for the ETA coroutine.
        receiver.updateSelection()
    }
}
