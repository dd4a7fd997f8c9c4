/*
 * Refreshes the booking view model's booking when a one-shot event carrying a RefreshResult is
 * delivered.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.core.OneShotEvent

class ResultRefreshObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        (event.getContentIfNotHandled() as RefreshResult?) ?: return
        fragment.bookingViewModel.refreshBooking()
    }
}
