/*
 * Opens the custom cancellation reason screen or the fleet offers screen with one string argument.
 * The public constructor used decides which screen opens.
 */
package app.navigation2

import android.os.Bundle
import fi.taksitampere.mobile.R
import androidx.core.os.bundleOf

class FleetOffersRunnable private constructor(
    val selector: Int,
    val fleetId: String,
    val host: NavigationHost
): Runnable {

    /**
     * (fleetId, host) gives selector 1. (host, bookingId) on the next line gives 0, keeps its
     * booking id in fleetId and sends it as "bookingId".
     */
    constructor(fleetId: String, host: NavigationHost): this(1, fleetId, host)

    constructor(host: NavigationHost, bookingId: String): this(0, bookingId, host)

    @Suppress("DEPRECATION", "UNUSED_VARIABLE")
    override fun run() {
        when (selector) {
            0 -> host.getNavController()?.navigate(R.id.nav_graph_prebooking_confirmation_action_custom_cancellation_reason,
                bundleOf(
                    "bookingId" to fleetId
                )
            )
            else -> {
                val bundle = Bundle().apply { putString("fleetId", fleetId) }
                host.getNavController()?.navigate(R.id.nav_graph_booking_action_offers, bundle)
            }
        }
    }
}
