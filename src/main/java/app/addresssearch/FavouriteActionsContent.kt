/*
 * Composes the route-stop block from the fragment's view model, passing its pickup, item and
 * destination field states.
 */
package app.addresssearch

import androidx.compose.runtime.Composable
import app.ui.components.RouteStopsStateContent

internal class FavouriteActionsContent(private val fragment: BaseAddressFragment<*>) {
    @Composable
    fun invoke() {
        val vm = fragment.viewModel
        RouteStopsStateContent(vm.pickupFieldState, vm.itemsState, vm.destinationFieldState)
    }
}
