package app.bindings

import app.offer.OfferViewModelImpl

/**
 * Calls onCaltaRixSubmitted on the offer view model directly, with no coroutine.
 */
internal class CaltaRixSubmitCallback(
    private val receiver: OfferViewModelImpl,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onCaltaRixSubmitted()
    }
}
