/*
 * Each call asks a new ViewModelProvider over the owner for PrebookingScreenViewModel; the factory
 * builds one only on first request, after which the stored instance is returned.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.booking.prebooking.PrebookingScreenViewModel
import app.di4.ViewModelFactory

internal class DateViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val viewModelFactory: ViewModelFactory<PrebookingScreenViewModel>,
) : Function0<PrebookingScreenViewModel> {
    override fun invoke(): PrebookingScreenViewModel {
        return ViewModelProvider(owner, viewModelFactory).get(PrebookingScreenViewModel::class.java)
    }
}
