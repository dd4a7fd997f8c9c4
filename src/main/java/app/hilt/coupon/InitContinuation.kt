package app.hilt.coupon

import kotlinx.coroutines.CoroutineScope

/**
 * The coupon list's first work: the currency discounts are formatted in (from the configuration).
 */
internal class InitContinuation(
    private val viewModel: CouponListViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FetchCurrencyCodeAction(viewModel)()
    }
}
