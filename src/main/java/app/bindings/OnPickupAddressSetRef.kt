/*
 * Starts the pickup-address-set coroutine for a delivery view model on the IO dispatcher and
 * returns before it runs; clearing the view model cancels it.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import app.delivery3.DeliveryOrderViewModel3
import app.delivery3.PickupAddressSetCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnPickupAddressSetRef(private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        // The receiver is typed Any, so a receiver that is not a DeliveryOrderViewModel3 fails
        // only here, at invocation.
        val viewModel = receiver as DeliveryOrderViewModel3
        viewModel.viewModelScope.launch(Dispatchers.IO) { PickupAddressSetCoroutine(viewModel)() }
    }
}
