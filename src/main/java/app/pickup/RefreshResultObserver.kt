/*
 * When a one-shot event holds a ReloadResult, asks the booking view model to reload its booking.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.core.OneShotEvent

class RefreshResultObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        (event.contentIfNotHandled() as ReloadResult?) ?: return
        fragment.bookingViewModel.reloadBooking()
    }
}
