/*
 * When a SharedInstanceHolder event arrives, posts a content-updated navigation event and sets up
 * the UI for the booking state.
 */
package app.pickup

import app.booking3.BookingUiEvent
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.core.OneShotEvent

class SuccessResultObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        (event.getContentIfNotHandled() as SharedInstanceHolder?) ?: return
        fragment.bookingViewModel.run {
            // postValue delivers later, so observers may see this event after the setup below has
            // run.
            navigationEvents.postValue(OneShotEvent(BookingUiEvent.ContentUpdatedEvent))
            setupUiForBookingState()
        }
    }
}
