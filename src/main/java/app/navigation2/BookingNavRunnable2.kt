/*
 * Performs one navigation step on the booking graph, chosen by the selector, as a Runnable that a
 * caller can post to the UI thread. Each branch fetches the host's nav controller again and does
 * nothing when it is null. Any selector not listed, such as 9 or -1, opens the pre-booking date
 * edit.
 */
package app.navigation2

import android.os.Bundle
import fi.taksitampere.mobile.R

class BookingNavRunnable2(
    val host: NavigationHost,
    val selector: Int
) : Runnable {
    @Suppress("DEPRECATION", "UNUSED_VARIABLE")
    override fun run() {
        when (selector) {
            0 -> host.getNavController()?.popBackStack()
            1 -> host.getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            2 -> host.getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_payment_authorization_confirmation, null)
            3 -> host.getNavController()?.navigate(R.id.nav_graph_booking_action_search_prebooking_confirmation_destination_address, null)
            4 -> {
                // Pops first so that the offer replaces the current screen instead of stacking on
                // top of it.
                host.getNavController()?.popBackStack()

                val bundle = Bundle()
                host.getNavController()
                    ?.navigate(R.id.nav_graph_booking_action_offer, bundle)
            }

            5 -> {
                host.getNavController()?.navigate(R.id.nav_graph_offer_action_coupons, null)
            }
            6 -> host.getNavController()?.navigate(R.id.nav_graph_booking_action_custom_fields, null)
            7 -> host.getNavController()?.popBackStack()
            8 -> host.getNavController()?.navigate(R.id.nav_graph_booking_action_date, null)
            else -> host.getNavController()?.navigate(R.id.nav_graph_booking_action_edit_pre_booking_confirmation_date, null)
        }
    }
}
