/*
 * Starts both fare requests for one offer side by side in the given scope, sharing one coupon list
 * read once from the selected offer.
 */
package app.offer

import app.booking.domain.DomainOffer
import app.util.toCouponList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchFareJob(
    private val scope: CoroutineScope,
    private val viewModel: OfferViewModelImpl,
    private val request: DomainOffer,
) {

    fun run() {
        val coupons = viewModel.selectedOffer?.couponCode?.toCouponList()

        scope.launch {
            FetchPrimaryFareJob(viewModel, request, coupons).run()
        }

        scope.launch {
            FetchSecondaryFareJob(viewModel, request, coupons).run()
        }
    }
}
