package app.pickup

import androidx.lifecycle.viewModelScope
import app.booking.DeliveryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelectedAddressAction(
    private val viewModel: PickupViewModel,
    private val addressSelection: DeliveryType
) : Function0<Unit> {
    override fun invoke(): Unit {
        // The cast throws ClassCastException unless the selection is a IxbeRia, so only
        // pass that subtype here.
        val url: String = (addressSelection as DeliveryType.IxbeRia).urlConfig.url
        // The URL is read on the calling thread; only the chip handling runs on the IO dispatcher
        // within the view model's scope.
        viewModel.viewModelScope.launch(Dispatchers.IO) { ixbeRiaChipSelected(viewModel, url) }
    }
}
