/*
 * Completion handler for a remove job that ignores the throwable and calls removeFailure.
 */
package app.promocodes

internal class RemoveFailureHandler(
    private val viewModel: OfferCouponListViewModel
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        viewModel.removeFailure()
    }
}
