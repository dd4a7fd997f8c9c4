/*
 * Suspends to read the configured currency code, then stores it on the view model.
 */
package app.hilt.coupon

class FetchCurrencyCodeAction(private val viewModel: CouponListViewModelImpl) {

    suspend operator fun invoke() {
        viewModel.currency = viewModel.configurationRepository.getCurrencyCode()
    }
}
