/*
 * Fetches the fare for the request with the coupon list, stores it as domainFare, then rebuilds
 * fleet items and logs FARE_LOADED.
 */
package app.offer

import app.result.Result
import app.booking.domain.DomainOffer
import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.AnalyticsEvent

class FetchPrimaryFareJob(
    private val viewModel: OfferViewModelImpl,
    private val request: DomainOffer,
    private val list: List<String>?,
) {

    suspend fun run() {
        when (val res = viewModel.fareUseCase.fetchFare(request, list)) {
            is Result.ResultSuccess -> {
                // With no holder for this request the store is skipped, but items are still
                // rebuilt; errors change nothing.
                viewModel.fareHolders[request]?.domainFare = res.data
                viewModel.buildFleetItems()
                viewModel.trackAsync(viewModel.tracker, AnalyticsEvent.FARE_LOADED)
            }

            is Result.ResultError -> {}
        }
    }
}
