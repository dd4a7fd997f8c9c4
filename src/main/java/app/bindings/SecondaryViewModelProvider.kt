/*
 * Supplies the OfferViewModelImpl scoped to the given store owner. The factory creates it only on
 * the first request, and later calls return the stored instance.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.offer.OfferViewModelImpl

internal class SecondaryViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<OfferViewModelImpl>,
) : Function0<OfferViewModelImpl> {
    override operator fun invoke(): OfferViewModelImpl = ViewModelProvider(owner, factory).get(OfferViewModelImpl::class.java)
}
