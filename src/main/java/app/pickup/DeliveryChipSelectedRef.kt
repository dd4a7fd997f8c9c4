/*
 * Wraps a pickup view model as a no-argument callback that launches deliveryChipSelected for it on
 * the IO dispatcher within its scope.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeliveryChipSelectedRef(private val viewModel: PickupViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.viewModelScope.launch(Dispatchers.IO) { deliveryChipSelected(viewModel) }
    }
}
