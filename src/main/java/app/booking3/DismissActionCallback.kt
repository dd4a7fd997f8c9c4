/*
 * When dismissed, cancels through the view model, then posts a one-shot pickup-map-pin-selected
 * event on the cancel events.
 */
package app.booking3

import app.core.OneShotEvent

class DismissActionCallback(
    private val viewModel: BookingViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.onCancel()
        viewModel.cancelEvents.postValue(OneShotEvent(BookingUiEvent.PickupMapPinSelectedEvent))
    }
}
