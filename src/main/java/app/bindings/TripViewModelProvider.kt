package app.bindings

import androidx.lifecycle.u1_2
import androidx.lifecycle.v1_2
import app.di4.ViewModelFactory
import app.pickup.PickupViewModel

/**
 * Lazily supplies the PickupViewModel for the given owner, using the injected factory to build it.
 */
internal class TripViewModelProvider(
    private val owner: v1_2,
    private val viewModelFactory: ViewModelFactory<PickupViewModel>,
) : Function0<PickupViewModel> {
    override fun invoke(): PickupViewModel {
        // Asking again with the same owner and class returns the held instance rather than a new
        // one.
        return u1_2(owner, viewModelFactory, 0).a(PickupViewModel::class.java)
    }
}
