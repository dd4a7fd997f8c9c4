/*
 * After the map loads, waits two seconds, refreshes the map content and waits two more seconds. It
 * then starts the start-screen decision in a separate IO coroutine in the view model's scope.
 */
package app.booking3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun BookingViewModel.onMapLoaded() {
    delay(2000)
    updateMapContent()
    delay(2000)
    // The launched job is not awaited, so onMapLoaded returns before the navigation decision
    // finishes.
    viewModelScope.launch(Dispatchers.IO) {
        navigateToStartScreenBasedOnConditions()
    }

}

/**
 * onMapLoaded as the block of a launch.
 */
class MapLoadedCoroutine(private val viewModel: BookingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onMapLoaded()
}
