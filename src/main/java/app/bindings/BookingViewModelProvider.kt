/*
 * Supplies the PrebookingActionsViewModel scoped to a ViewModelStoreOwner, creating it through the
 * given factory when needed.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.history.prebook.PrebookingActionsViewModel

internal class BookingViewModelProvider(
    private val owner: ViewModelStoreOwner?,
    private val factory: ViewModelFactory<PrebookingActionsViewModel>,
) : () -> PrebookingActionsViewModel {
    /**
     * The owner is nullable but is asserted with !!, so calling this with a null owner throws
     * NullPointerException. ViewModelProvider returns the instance already held in the owner's
     * store for this class and calls the factory only when none exists, so repeated calls share
     * one view model.
     */
    override fun invoke(): PrebookingActionsViewModel = ViewModelProvider(owner!!, factory)[
        PrebookingActionsViewModel::class.java]
}
