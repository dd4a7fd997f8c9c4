package pickup

import app.core.OneShotEvent
import app.pickup.RefreshResult
import booking.model.PlaceholderFieldType
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

/**
 * Follows the booking screen's cancel events (the pickup pin was tapped, the route was dropped):
 * the pickup field takes the focus again and the booking is refreshed.
 */
class CancelEventsObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        event.getContentIfNotHandled() ?: return
        fragment.viewModel.run {
            // The field type is set before the fields are rebuilt, which focus it.
            fieldType = PlaceholderFieldType
            updateFieldItems()
            refreshEvent.postValue(OneShotEvent(RefreshResult))
        }
    }
}
