/*
 * Returns the prebooking screen view model from the owner's ViewModelStore, creating it through
 * the factory only when the store has none, so calls while the store lives get one instance.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.booking.prebooking.PrebookingScreenViewModel
import app.di4.ViewModelFactory

internal class DateViewModelFactoryProvider(
    private val owner: ViewModelStoreOwner,
    private val viewModelFactory: ViewModelFactory<PrebookingScreenViewModel>,
) : Function0<PrebookingScreenViewModel> {
    override fun invoke(): PrebookingScreenViewModel {
        return ViewModelProvider(owner, viewModelFactory).get(PrebookingScreenViewModel::class.java)
    }
}
