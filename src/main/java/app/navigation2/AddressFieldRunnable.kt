/*
 * Navigates the host's nav controller to one of two address destinations, both carrying the same
 * optional field type: isSearch picks the search route, otherwise the error route is used.
 */
package app.navigation2

import app.di4.ZenvaVelAddressDirections
import app.di4.ZenvaVelAddressOnErrorDirections
import com.belronex.core.presentation.AddressFieldType

class AddressFieldRunnable(
    val isSearch: Boolean,
    val addressFieldType: AddressFieldType?,
    val fragment: NavigationHost
) : Runnable {
    override fun run() {
        if (isSearch) {
            val directions =
                ZenvaVelAddressDirections(
                    addressFieldType
                )
            // The safe call skips navigation when the host returns no controller.
            fragment.getNavHostController()?.navigate(directions)
        } else {
            val directions =
                ZenvaVelAddressOnErrorDirections(
                    addressFieldType
                )
            fragment.getNavHostController()?.navigate(directions)
        }
    }
}
