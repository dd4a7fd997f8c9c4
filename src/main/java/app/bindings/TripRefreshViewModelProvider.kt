/*
 * Gets PickupViewModel from the owner's ViewModelStore through a new ViewModelProvider, which
 * calls the factory only if the store holds no instance yet.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.pickup.PickupViewModel

internal class TripRefreshViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val viewModelFactory: ViewModelFactory<PickupViewModel>,
) : Function0<PickupViewModel> {
    override fun invoke(): PickupViewModel {
        return ViewModelProvider(owner, viewModelFactory).get(PickupViewModel::class.java)
    }
}
