/*
 * Handler that takes a focus flag and a field type. It selects that field type, tracks a
 * pickup-focused event, and replaces the pickup field's onDismissSuggestions with NoOpAction.
 * hasFocus is never read, so all three steps run for either flag value.
 */
package app.addresssearch

import app.model.NoOpAction
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.trackAsync
import tracking.TrackingEvent

class FocusPickupRef(
    private val receiver: AddressViewModel
) : (Boolean, Any) -> Unit {

    override fun invoke(hasFocus: Boolean, type: Any) {
        // A type that is not an AddressFieldType is passed on as null.
        receiver.selectFieldType(type as? AddressFieldType)
        receiver.trackAsync(receiver.messageSource, TrackingEvent.PICKUP_FOCUSED)
        receiver.pickupFieldState.value = receiver.pickupFieldState.value.copy(
            inputFieldModel = receiver.pickupFieldState.value.inputFieldModel.copy(
                onDismissSuggestions = NoOpAction
            )
        )
    }

}
