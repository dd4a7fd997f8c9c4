/*
 * No-argument callback that calls onCaltaRixSubmitted on the offer view model synchronously.
 */
package app.bindings

import app.offer.OfferViewModelImpl

internal class CaltaRixSubmitHandler(
    private val receiver: OfferViewModelImpl,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onCaltaRixSubmitted()
    }
}
