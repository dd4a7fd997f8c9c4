/*
 * Completion handler for a redeem job that ignores the throwable and requests a dismiss.
 */
package app.promocodes

internal class RedeemFailureHandler(
    private val viewModel: OfferCouponListViewModel
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        viewModel.requestDismiss2()
    }
}
