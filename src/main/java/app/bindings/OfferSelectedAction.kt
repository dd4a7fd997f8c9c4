/*
 * Callback that passes the chosen offer to the prebooking actions view model.
 */
package app.bindings

import app.history.prebook.PrebookingActionsViewModel
import app.booking.domain.DomainOffer

class OfferSelectedAction(
    private val receiver: PrebookingActionsViewModel,
) : (DomainOffer) -> Unit {
    override fun invoke(it: DomainOffer) {
        receiver.onOfferSelected(it)
    }
}
