package pickup

import app.core.OneShotEvent
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

/**
 * Follows the booking screen's drop-off events (the destination or its estimate changed): the
 * route fields are rebuilt from the saved booking.
 */
class DropoffEventsObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        event.getContentIfNotHandled() ?: return
        fragment.viewModel.updateFieldItems()
    }
}
