/*
 * On a pickup map pin event, starts the marker click coroutine, switches the field to the
 * placeholder type, rebuilds the field items and posts a refresh result.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import app.booking3.BookingUiEvent
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.core.OneShotEvent
import booking.model.PlaceholderFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModeChangedObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        (event.contentIfNotHandled() as BookingUiEvent.PickupMapPinSelectedEvent?) ?: return
        fragment.addressViewModel().let {
            // The coroutine runs on the IO dispatcher and is not awaited, so the field changes
            // below can happen before it finishes.
            it.viewModelScope.launch(Dispatchers.IO) {
                it.markerClickCoroutine()
            }
            it.fieldType = PlaceholderFieldType
            it.updateFieldItems()
            it.finishEvent.postValue(OneShotEvent(RefreshResult))
        }
    }
}
