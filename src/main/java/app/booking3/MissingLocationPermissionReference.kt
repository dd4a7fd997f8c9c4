/*
 * When invoked, launches the missing-location-permission coroutine on the view model's scope with
 * the IO dispatcher, so it is cancelled with that scope.
 */
package app.booking3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MissingLocationPermissionReference(
    private val viewModel: BookingViewModel,
) : () -> Unit {

    override operator fun invoke() {
        viewModel.viewModelScope.launch(
            context = Dispatchers.IO,
            block = MissingLocationPermissionCoroutine(viewModel),
        )
    }
}
