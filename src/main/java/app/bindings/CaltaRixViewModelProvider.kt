/*
 * Supplies the offer view model: each call builds a ViewModelProvider over the owner, which
 * returns the store's existing instance or creates one with the factory.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.offer.OfferViewModelImpl

internal class CaltaRixViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val viewModelFactory: ViewModelFactory<OfferViewModelImpl>,
) : Function0<OfferViewModelImpl> {
    override fun invoke(): OfferViewModelImpl {
        return ViewModelProvider(owner, viewModelFactory).get(OfferViewModelImpl::class.java)
    }
}
