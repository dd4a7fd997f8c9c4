package app.bindings

import androidx.lifecycle.u1_2
import androidx.lifecycle.v1_2
import app.di4.ViewModelFactory
import pairing.finalization.PairingFinalizationViewModelImpl

/**
 * Lazily supplies PairingFinalizationViewModelImpl for the owner, built through the injected
 * factory on first use.
 */
internal class PaymentSelectorViewModelProvider(
    private val owner: v1_2,
    private val viewModelFactory: ViewModelFactory<PairingFinalizationViewModelImpl>,
) : Function0<PairingFinalizationViewModelImpl> {
    override fun invoke(): PairingFinalizationViewModelImpl {
        // Repeated calls for the same owner return the one instance, so the payment selector and
        // its callers share state.
        return u1_2(owner, viewModelFactory, 0).a(PairingFinalizationViewModelImpl::class.java)
    }
}
