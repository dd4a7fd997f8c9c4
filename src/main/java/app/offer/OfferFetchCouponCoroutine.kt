package app.offer

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the coupon the booking being made carries into the offer screen ([OfferViewModelImpl.loadCoupon]);
 * the second argument is unused.
 */
class OfferFetchCouponCoroutine(
    private val viewModel: OfferViewModelImpl,
    @Suppress("unused") private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCoupon()
    }
}
