/*
 * Moves the delivery flow by an integer step: opening the payment selector, popping one entry, or
 * unwinding to the pickup address screen.
 */
package app.navigation2

import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment
import fi.taksitampere.mobile.R

// Runs the navigation action picked by [step] on the host's nav controller
class DeliveryNavigationRunnable2(
    val fragment: NavigationFragment,
    val step: Int
) : Runnable {
    override fun run() {
        when (step) {
            0 -> {
                // The selector opens only if no fragment with this class name is showing, so
                // repeating step 0 does not stack a second copy.
                if (!fragment.isFragmentShowing(DeliveryPaymentMethodListBottomSheetFragment::class.java.name)) {
                    fragment.getNavHostController()?.navigate(
                        R.id.nav_graph_delivery_action_payment_selector, null
                    )
                }
            }
            1 -> {
                fragment.getNavHostController()?.popBackStack()
            }
            2 -> {
                fragment.getNavHostController()?.popBackStack()
            }
            else -> {
                // With inclusive false, entries above the pickup address destination are popped
                // and it stays on top; if it is not on the stack, nothing is popped.
                fragment.getNavHostController()?.popBackStack(
                    R.id.nav_graph_booking_pickup_address,
                    false
                )
            }
        }
    }
}
