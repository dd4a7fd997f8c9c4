/*
 * Pops the back stack or opens the pre-booking confirmation, depending on an integer step given by
 * the caller.
 */
package app.navigation2

import fi.taksitampere.mobile.R

// Runs the navigation action picked by [step] on the host's nav controller
class BookingConfirmationRunnable(
    val fragment: NavigationFragment,
    val step: Int
) : Runnable {
    override fun run() {
        when (step) {
            // Steps 0 and 1 both pop one entry; every other value, negatives included, falls to
            // the navigate branch.
            0 -> {
                fragment.getNavHostController()?.popBackStack()
            }
            1 -> {
                fragment.getNavHostController()?.popBackStack()
            }
            else -> {
                fragment.getNavHostController()?.navigate(
                    R.id.nav_graph_booking_action_pre_booking_confirmation, null
                )
            }
        }
    }
}
