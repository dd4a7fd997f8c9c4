/*
 * Sends a map model into the view model's map event stream through a suspending emit.
 */
package app.booking3

import app.map.model.MapModel

private suspend fun BookingViewModel.updateMapState(
    state: MapModel,
) = mapEventChannel.emit(state)
