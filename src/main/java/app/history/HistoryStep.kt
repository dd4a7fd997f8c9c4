package app.history

import android.os.Bundle
import app.booking.domain.DomainBooking
import app.logging.logTag
import androidx.navigation.NavController
import app.navigation2.NavigationStep
import com.belronex.core.domain.model.booking.DomainBookingPricing
import fi.taksitampere.mobile.R
import logging.AppLog

/**
 * One step of the history coordinator (HistoryCoordinatorImpl) posted to the current activity, chosen by
 * [selector]; the coordinator comes as one of [first] and [second], the step's value as the other.
 * 9 opens a ride's details (its receipt) for a booking, 16 the fees tooltip for a ride's pricing; the
 * favourite, fleet and message steps (3, 4, 5, 13, 14, 15) have no screen in the history graph, so they
 * are logged. A destination the graph doesn't hold is logged by NavigationStep.
 */
class HistoryStep(selector: Int, first: Any?, second: Any?) : NavigationStep(Runnable {
    val coordinator = (first as? HistoryNavHost) ?: (second as HistoryNavHost)
    val value = if (first is HistoryNavHost) second else first
    when (selector) {
        9 -> (value as DomainBooking).bookingId?.let { bookingId ->
            coordinator.getNavController()?.navigate(R.id.nav_graph_history_action_details, Bundle().apply { putString("bookingId", bookingId) })
        }
        // histedit9: the edit screen's vehicle list for a fleet id.
        14 -> coordinator.getNavController()?.navigate(R.id.nav_graph_history_action_edit_prebooking_vehicle_list,
            Bundle().apply { putString("fleetId", value as String) })
        16 -> coordinator.getNavController()?.navigate(R.id.nav_graph_history_action_fees_tooltip,
            Bundle().apply { putSerializable("pricing", value as DomainBookingPricing) })
        else -> AppLog.w(coordinator.logTag(), "history step $selector ($value): the screen isn't built")
    }
}, "HistoryStep $selector")

/** What the history's steps navigate from: the history coordinator, which finds the history graph's NavController. */
interface HistoryNavHost {
    fun getNavController(): NavController?
}

/** The history coordinator's steps under the names it posts them by. */
typealias ActionRunnable = HistoryStep
typealias PayloadRunnable = HistoryStep
typealias MessageRunnable = HistoryStep
typealias DispatchRunnable = HistoryStep
