/*
 * Runs one navigation step around the offer screen, chosen by selector. Selectors 0, 3 and 4 pop
 * one screen, and any unlisted selector opens driver details.
 */
package app.navigation2

import android.os.Bundle
import fi.taksitampere.mobile.R

class OfferNavRunnable(
    val host: NavigationHost,
    val selector: Int
): Runnable {
    @Suppress("DEPRECATION", "UNUSED_VARIABLE")
    override fun run() {
        when (selector) {
            0 -> host.getNavController()?.popBackStack()
            1 -> host.getNavController()?.navigate(R.id.nav_graph_offer_action_payment_selector, null)
            2 -> {
                // Opens the offer with an empty bundle without popping the current screen first.
                val bundle = Bundle()
                host.getNavController()
                    ?.navigate(R.id.nav_graph_booking_action_offer, bundle)
            }
            3 -> host.getNavController()?.popBackStack()
            4 -> host.getNavController()?.popBackStack()
            // Passing false keeps the pickup address screen and removes only what lies above it.
            5 -> host.getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            6 -> host.getNavController()?.navigate(R.id.nav_graph_booking_action_pre_booking_confirmation, null)
            else -> host.getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null)
        }
    }
}
