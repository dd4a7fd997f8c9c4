package app.pairing2

import android.content.Context
import app.paymentauthorization.PaymentAuthorizationDialogFragment
import app.paymentauthorization.PaymentAuthorizationViewModel
import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the pairing's payment authorization dialog: its fields are injected from the
 * fragment component once, when first attached. The screen supplies the payment intent's client
 * secret as [getTitle] and the payment method as [getSubtitle] (from its navigation arguments).
 */
abstract class PairingPaymentAuthorizationBase<VM : PaymentAuthorizationViewModel>(viewModelClass: Class<VM>) :
    PaymentAuthorizationDialogFragment<VM>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The client secret of the payment intent to authorize. */
    abstract fun getTitle(): String?

    /** The payment method the payment is authorized with. */
    abstract fun getSubtitle(): String?

    final override fun getClientSecret(): String? = getTitle()

    final override fun getPaymentMethodId(): String? = getSubtitle()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as PairingPaymentAuthorizationFragmentInjector)
                .injectPairingPaymentAuthorizationFragment(this as PairingPaymentAuthorizationFragment)
        }
        super.onAttach(context)
    }
}
