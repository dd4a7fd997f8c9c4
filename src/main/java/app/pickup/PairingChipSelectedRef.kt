/*
 * Adapts a pickup view model into a callback that launches pairingChipSelected on the IO
 * dispatcher in its scope.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PairingChipSelectedRef(private val viewModel: PickupViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        viewModel.viewModelScope.launch(Dispatchers.IO) { pairingChipSelected(viewModel) }
    }
}
