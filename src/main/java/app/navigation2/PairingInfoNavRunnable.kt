/*
 * Every branch pops the back stack: codes other than 1 pop up to and including the
 * pairing-info-selection destination (inclusive true), while code 1 pops just the top entry.
 */
package app.navigation2

import fi.taksitampere.mobile.R

class PairingInfoNavRunnable(private val fragment: PairingCoordinatorImpl, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.getNavController()?.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true)
            }
            1 -> {
                fragment.getNavController()?.popBackStack()
            }
            else -> {
                fragment.getNavController()?.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true)
            }
        }
    }
}
