/*
 * Supplies the PrebookingActionsViewModel held by the given store owner. The factory creates it
 * only when the owner's store does not hold one yet.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.history.prebook.PrebookingActionsViewModel

internal class FlightInfoViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<PrebookingActionsViewModel>,
) : Function0<PrebookingActionsViewModel> {
    /**
     * Building a new ViewModelProvider on each call is cheap, and repeated calls on the same owner
     * return the same stored instance.
     */
    override operator fun invoke(): PrebookingActionsViewModel = ViewModelProvider(owner, factory).get(PrebookingActionsViewModel::class.java)
}
