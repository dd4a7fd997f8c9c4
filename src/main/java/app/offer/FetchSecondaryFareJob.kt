/*
 * Fetches the coupon-free fare for the same request, stores it as domainDiscountedFare, then
 * rebuilds fleet items and logs FARE_LOADED.
 */
package app.offer

import app.result.Result
import app.booking.domain.DomainOffer
import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.AnalyticsEvent

class FetchSecondaryFareJob(
    private val viewModel: OfferViewModelImpl,
    private val request: DomainOffer,
    private val list: List<String>?,
) {

    suspend fun run() {
        // The fare without coupons is only fetched when coupons were applied
        if (list.isNullOrEmpty()) return

        // Passing null instead of the list makes this the coupon-free request; an error result is
        // dropped without any update.
        when (val res = viewModel.fareUseCase.fetchFare(request, null)) {
            is Result.ResultSuccess -> {
                viewModel.fareHolders[request]?.domainDiscountedFare = res.data
                viewModel.buildFleetItems()
                viewModel.trackAsync(viewModel.tracker, AnalyticsEvent.FARE_LOADED)
            }

            is Result.ResultError -> {}
        }
    }
}
