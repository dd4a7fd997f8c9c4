/*
 * Invoking this handler sends the recent-address analytics event through the view model's
 * trackAsync, with messageSource as the tracking use case.
 */
package app.addresssearch

import app.analytics.RecentAddressEvent
import com.belronex.passengerapp.presentation.base.trackAsync

class RecentSelectedAddressPostPermissionHandler(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() = viewModel.trackAsync(
        trackAnalyticsEventUseCase = viewModel.messageSource,
        event = RecentAddressEvent
    )
}
