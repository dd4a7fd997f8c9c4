package app.bindings

import androidx.lifecycle.u1_2
import androidx.lifecycle.v1_2
import app.booking.prebooking.PrebookingScreenViewModel
import app.di4.ViewModelFactory

/**
 * Supplies PrebookingScreenViewModel for the owner through the injected factory, creating it only
 * when needed.
 */
internal class DateViewModelFactoryProvider(
    private val owner: v1_2,
    private val viewModelFactory: ViewModelFactory<PrebookingScreenViewModel>,
) : Function0<PrebookingScreenViewModel> {
    override fun invoke(): PrebookingScreenViewModel {
        // Another call for this owner and class gets the instance already held.
        return u1_2(owner, viewModelFactory, 0).a(PrebookingScreenViewModel::class.java)
    }
}
