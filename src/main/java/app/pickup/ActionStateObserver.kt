/*
 * Logs an ActionStateEvent through the pickup view model's analytics each time a one-shot event
 * arrives.
 */
package app.pickup

import analytics.ActionStateEvent
import com.belronex.passengerapp.presentation.base.trackEventAsync
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.core.OneShotEvent

class ActionStateObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    /**
     * The event content is never read, so every delivery is tracked.
     */
    override fun invoke(event: OneShotEvent<*>) {
        fragment.addressViewModel().pickupViewModel.run {
            trackEventAsync(this, analytics, ActionStateEvent)
        }
    }
}
