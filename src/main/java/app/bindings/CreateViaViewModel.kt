/*
 * Supplies the PrebookingScreenViewModel held by a store owner through a no-argument function,
 * resolved on each invocation.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.booking.prebooking.PrebookingScreenViewModel
import app.di4.ViewModelFactory

class CreateViaViewModel(
    private val owner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<PrebookingScreenViewModel>,
) : Function0<PrebookingScreenViewModel> {
    /**
     * get reuses the owner's stored PrebookingScreenViewModel and falls back to factory only when
     * none exists yet.
     */
    override fun invoke(): PrebookingScreenViewModel =
        ViewModelProvider(
            owner,
            factory,
        ).get(PrebookingScreenViewModel::class.java)
}
