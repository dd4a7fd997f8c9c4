/*
 * Removes a redeemed coupon from the view model's list at once, then clears the redeemed coupon on
 * the IO dispatcher, and calls removeFailure whenever that job ends.
 */
package app.promocodes

import androidx.lifecycle.viewModelScope
import domain.Coupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RemoveCouponAction(
    private val viewModel: OfferCouponListViewModel,
    private val coupon: Coupon
) : () -> Unit {

    override fun invoke() {
        viewModel.coupons.remove(coupon)

        val scope = viewModel.viewModelScope
        scope.launch(Dispatchers.IO) {
            viewModel.couponRedeemer.setRedeemedCoupon(null)
        }.invokeOnCompletion(RemoveFailureHandler(viewModel))
    }
}
