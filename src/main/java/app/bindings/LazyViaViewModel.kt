/*
 * Supplies the prebooking actions view model for the owner and builds it with the factory only
 * when the owner's store lacks one.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.history.prebook.PrebookingActionsViewModel

class LazyViaViewModel(
    val owner: ViewModelStoreOwner,
    val factory: ViewModelFactory<PrebookingActionsViewModel>
) : Function0<PrebookingActionsViewModel> {
    override fun invoke(): PrebookingActionsViewModel {
        // Each call goes through a fresh ViewModelProvider, yet returns the instance stored for
        // this owner and class.
        return ViewModelProvider(owner, factory).get(PrebookingActionsViewModel::class.java)
    }
}
