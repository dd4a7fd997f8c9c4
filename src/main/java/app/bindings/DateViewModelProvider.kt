package app.bindings

import androidx.lifecycle.u1_2
import androidx.lifecycle.v1_2
import app.booking.prebooking.PrebookingScreenViewModel
import app.di4.ViewModelFactory

/**
 * Lazily supplies PrebookingScreenViewModel for the owner, built through the injected factory on
 * first use.
 */
internal class DateViewModelProvider(
    private val owner: v1_2,
    private val viewModelFactory: ViewModelFactory<PrebookingScreenViewModel>,
) : Function0<PrebookingScreenViewModel> {
    override fun invoke(): PrebookingScreenViewModel {
        // Calls with the same owner return the one held instance.
        return u1_2(owner, viewModelFactory, 0).a(PrebookingScreenViewModel::class.java)
    }
}
