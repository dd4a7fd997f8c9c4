/*
 * Same lookup as TripRefreshViewModelProvider: returns the owner's stored PickupViewModel,
 * creating it with the factory on first use.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.pickup.PickupViewModel

internal class TripViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val viewModelFactory: ViewModelFactory<PickupViewModel>,
) : Function0<PickupViewModel> {
    override fun invoke(): PickupViewModel {
        return ViewModelProvider(owner, viewModelFactory).get(PickupViewModel::class.java)
    }
}
