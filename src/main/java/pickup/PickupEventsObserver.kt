package pickup

import app.core.OneShotEvent
import app.dialogs.LocationEvent
import app.pickup.FragmentStateObserver
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

/**
 * Follows the booking screen's attempts to read the device's location for the pickup: each outcome
 * goes to the sheet as its location event (FragmentStateObserver shows a problem as a warning
 * banner, and no problem as the other banners). The route fields are rebuilt from the saved booking
 * either way.
 */
class PickupEventsObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        val content = event.getContentIfNotHandled() ?: return
        val locationEvent = when (content) {
            PickupLocationEvent.LowAccuracy -> LocationEvent.ApproximateLocationEvent
            PickupLocationEvent.PermissionDenied -> LocationEvent.LocationPermissionMissingEvent
            PickupLocationEvent.LocationDisabled -> LocationEvent.LocationDisabledEvent
            PickupLocationEvent.Unavailable -> LocationEvent.LocationGpsErrorEvent
            else -> LocationEvent.LocationDismissEvent
        }
        FragmentStateObserver(fragment).invoke(OneShotEvent(locationEvent))
        fragment.viewModel.updateFieldItems()
    }
}
