/*
 * Code 0 pops one back-stack entry on PairingCoordinatorImpl's controller; any other code
 * navigates to pairing finalization, and a null controller makes both branches no-ops.
 */
package app.navigation2

import fi.taksitampere.mobile.R

class PairingFinalizationNavRunnable(private val fragment: PairingCoordinatorImpl, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.getNavController()?.popBackStack()
            }
            else -> {
                fragment.getNavController()?.navigate(R.id.nav_graph_pairing_action_pairing_finalization, null)
            }
        }
    }
}
