package app.bindings

import androidx.lifecycle.u1_2
import androidx.lifecycle.v1_2
import app.di4.ViewModelFactory
import app.pickup.PickupViewModel

/**
 * Lazily supplies PickupViewModel for the owner, using the injected factory only on first
 * creation.
 */
internal class TripRefreshViewModelProvider(
    private val owner: v1_2,
    private val viewModelFactory: ViewModelFactory<PickupViewModel>,
) : Function0<PickupViewModel> {
    override fun invoke(): PickupViewModel {
        // Calls with the same owner return the instance already held.
        return u1_2(owner, viewModelFactory, 0).a(PickupViewModel::class.java)
    }
}
