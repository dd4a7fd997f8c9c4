/*
 * Turns each layout-coordinates change into a launched coroutine that runs
 * CoordinatesChangedContinuation with the stored callback and those coordinates.
 */
package app.booking.prebooking

import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CoordinatesChangedCallback(
    private val scope: CoroutineScope,
    private val callback: y.z1_2
) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(coordinates: LayoutCoordinates): Unit {
        scope.launch(block = CoordinatesChangedContinuation(callback, coordinates))
    }
}
