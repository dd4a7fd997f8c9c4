/*
 * When invoked, launches the location-disabled coroutine on the view model's scope with the IO
 * dispatcher, so the work ends when that scope is cancelled.
 */
package app.booking3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationDisabledReference(
    private val viewModel: BookingViewModel,
) : () -> Unit {

    override operator fun invoke() {
        viewModel.viewModelScope.launch(
            context = Dispatchers.IO,
            block = LocationDisabledActionCoroutine(viewModel),
        )
    }
}
