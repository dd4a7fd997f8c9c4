/*
 * Performs one delivery-flow navigation step on the coordinator's nav controller, with the target
 * chosen by the code passed in at construction.
 */
package app.navigation2

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment
import fi.taksitampere.mobile.R

class DeliveryNavigationRunnable(
        private val fragment: PlaceDeliveryCoordinatorImpl,
        private val code: Int
) : Runnable {
    override fun run() {
        // Code 0 opens the order form, 1 opens pending ride tracking, and any other value opens
        // the date selector. A null controller means nothing happens.
        when (code) {
            0 -> {
                fragment.getNavHostController()
                        ?.navigate(R.id.nav_graph_delivery_action_order_form, null)
            }
            1 -> {
                fragment.getNavHostController()
                        ?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null)
            }
            else -> {
                // The date selector is opened only when a DeliveryDateBottomSheetFragment is not
                // already showing, so a repeated run does not open a second sheet.
                if (!fragment.isFragmentShowing(DeliveryDateBottomSheetFragment::class.java.name)) {
                    fragment.getNavHostController()
                            ?.navigate(R.id.nav_graph_delivery_action_date_selector, null)
                }
            }
        }
    }
}
