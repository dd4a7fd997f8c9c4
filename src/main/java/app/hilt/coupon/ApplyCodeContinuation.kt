/*
 * A suspend block that, once launched, redeems the stored coupon code through the view model.
 */
package app.hilt.coupon

import kotlinx.coroutines.CoroutineScope

internal class ApplyCodeContinuation(
    private val viewModel: CouponListViewModelImpl,
    private val code: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.redeemCode(code)
    }
}
