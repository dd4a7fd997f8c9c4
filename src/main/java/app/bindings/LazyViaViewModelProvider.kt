/*
 * Gives access to the prebooking actions view model held by the owner, creating it through the
 * factory only once per store.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.history.prebook.PrebookingActionsViewModel

class LazyViaViewModelProvider(
    val owner: ViewModelStoreOwner,
    val factory: ViewModelFactory<PrebookingActionsViewModel>
) : Function0<PrebookingActionsViewModel> {
    override fun invoke(): PrebookingActionsViewModel {
        // After the first creation, the stored instance is returned and the factory goes unused.
        return ViewModelProvider(owner, factory).get(PrebookingActionsViewModel::class.java)
    }
}
