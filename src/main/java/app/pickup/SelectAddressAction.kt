package app.pickup

import androidx.lifecycle.viewModelScope
import app.booking.DeliveryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectAddressAction(
    private val pickupViewModel: PickupViewModel,
    private val addressSource: DeliveryType
) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException unless the source is a IxbeRia, so this
        // action must only be built for partner delivery sources.
        val url = (addressSource as DeliveryType.IxbeRia).urlConfig.url
        // Runs on IO in the view model's scope, so it is cancelled when that view model is
        // cleared.
        pickupViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = IxbeRiaChipSelectedCoroutine(
                pickupViewModel,
                url
            )
        )
    }
}
