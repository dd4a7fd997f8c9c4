/*
 * Handles focus on the destination field. The second argument selects the field type when it is an
 * AddressFieldType; otherwise null is passed. A focus event is then tracked, and the destination
 * input is enabled.
 */
package app.addresssearch

import app.analytics.events.DestinationFocusedEvent
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.trackAsync

class FocusDestinationRef(private val receiver: AddressViewModel) : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        receiver.selectFieldType(p2 as? AddressFieldType)
        trackAsync(receiver, receiver.messageSource, DestinationFocusedEvent)

        // Assigns a copied state whose input model is also a copy, rather than changing the held
        // value in place.
        receiver.destinationFieldState.apply {
            value = value.copy(
                inputFieldModel = value.inputFieldModel.copy(isEnabled = true)
            )
        }
    }
}
