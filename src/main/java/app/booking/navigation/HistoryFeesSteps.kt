package app.booking.navigation

import app.history.HistoryCoordinator
import app.history.HistoryNavHost
import com.belronex.core.domain.model.booking.DomainBookingPricing
import fi.taksitampere.mobile.R

/** The fees tooltip for a ride's [pricing], under the name the coordinator's references call it by (the history's step 16). */
fun HistoryCoordinator.goToFeesTooltip(pricing: DomainBookingPricing) = showPricing(pricing)

/**
 * The fees tooltip is done with (its OK, or the sheet cancelled): it leaves the history graph, so the ride's
 * details show again. Runs on the main thread (the tooltip's button and its cancel call it).
 */
fun HistoryCoordinator.onFeesDismissed() {
    (this as HistoryNavHost).getNavController()?.popBackStack(R.id.nav_graph_history_fees_tooltip, true)
}
