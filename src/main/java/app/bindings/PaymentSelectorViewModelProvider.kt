/*
 * Fetches the pairing finalization view model from the owner's ViewModelStore; ViewModelProvider
 * creates it with the factory only on first request, and later calls while the store lives return
 * that instance.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import pairing.finalization.PairingFinalizationViewModelImpl

internal class PaymentSelectorViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val viewModelFactory: ViewModelFactory<PairingFinalizationViewModelImpl>,
) : Function0<PairingFinalizationViewModelImpl> {
    override fun invoke(): PairingFinalizationViewModelImpl {
        return ViewModelProvider(owner, viewModelFactory).get(PairingFinalizationViewModelImpl::class.java)
    }
}
