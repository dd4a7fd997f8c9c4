/*
 * Opens either the booking rating screen or the via-address confirmation, chosen by selector, and
 * passes the held value as a string argument.
 */
package app.navigation2

import android.os.Bundle
import fi.taksitampere.mobile.R

class BookingRatingRunnable(
    val value: String?,
    val host: NavigationHost,
    val selector: Int
): Runnable {
    @Suppress("DEPRECATION", "UNUSED_VARIABLE")
    override fun run() {
        when (selector) {
            // Selector 0 navigates only when the value is non-null. Any other selector navigates
            // even for null, and puts null under "id".
            0 -> value?.let {
                host.getNavController()?.navigate(R.id.nav_graph_booking_action_booking_rating,
                    Bundle().apply { putString("bookingId", value) })
            }
            else -> {
                val bundle = Bundle().apply { putString("id", value) }
                host.getNavController()
                    ?.navigate(R.id.nav_graph_booking_action_search_prebooking_confirmation_via_address,
                        bundle)
            }
        }
    }
}
