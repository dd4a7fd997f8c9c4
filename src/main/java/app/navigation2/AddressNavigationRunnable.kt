/*
 * Performs one address-search navigation step on the coordinator's nav controller, with the target
 * chosen by the code passed in at construction.
 */
package app.navigation2

import fi.taksitampere.mobile.R

class AddressNavigationRunnable(
    private val fragment: PlaceDeliveryCoordinatorImpl,
    private val code: Int
) : Runnable {
    override fun run() {
        // Code 0 opens pickup address search, 1 opens destination address search, and any other
        // value pops back with navigateUp. A null controller means nothing happens.
        when (code) {
            0 -> {
                fragment.getNavHostController()
                        ?.navigate(R.id.nav_graph_delivery_action_search_delivery_pickup_address, null)
            }
            1 -> {
                fragment.getNavHostController()
                        ?.navigate(R.id.nav_graph_delivery_action_search_delivery_destination_address, null)
            }
            else -> {
                fragment.getNavHostController()
                        ?.navigateUp()
            }
        }
    }
}
