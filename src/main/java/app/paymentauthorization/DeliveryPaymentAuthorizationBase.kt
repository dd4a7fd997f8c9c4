package app.paymentauthorization

import android.content.Context
import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the delivery order's payment authorization dialog: its fields are injected from the
 * fragment component once, when first attached. The screen supplies the payment intent's client
 * secret as [getTitle] and the payment method as [getSubtitle] (from its navigation arguments).
 */
abstract class DeliveryPaymentAuthorizationBase<VM : PaymentAuthorizationViewModel>(viewModelClass: Class<VM>) :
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
            (generatedComponent() as DeliveryPaymentAuthorizationFragmentInjector)
                .injectDeliveryPaymentAuthorizationFragment(this as DeliveryPaymentAuthorizationFragment)
        }
        super.onAttach(context)
    }
}
