/*
 * Supplies the OfferViewModelImpl held by one store owner, as a no-argument function.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.offer.OfferViewModelImpl

class CreateBookingViewModel(
    private val owner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<OfferViewModelImpl>,
) : Function0<OfferViewModelImpl> {
    /**
     * A new ViewModelProvider is built on each call, but get returns the instance the owner
     * already stores and uses factory only when there is none.
     */
    override fun invoke(): OfferViewModelImpl =
        ViewModelProvider(
            owner,
            factory,
        ).get(OfferViewModelImpl::class.java)
}
