/*
 * Cancels the ADDRESS_SELECTION pickup request through the view model's cancellation flow.
 */
package app.pickup

import app.events.PickupRequest
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel

internal suspend fun PickupAddressViewModel.markerClickCoroutine() {
    cancellationFlow.cancel(PickupRequest.ADDRESS_SELECTION)
}
