package paymentauthorization

import android.content.Context
import app.booking3.SharedViewModelFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the payment authorization confirmation: a [SharedViewModelFragment] whose
 * fields are injected from the fragment component once, when first attached.
 */
abstract class PaymentAuthorizationBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    SharedViewModelFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injected before BaseFragment's onAttach, so the factories are set before anything reads
        // a view model.
        if (!injected) {
            injected = true
            (generatedComponent() as PaymentAuthorizationConfirmationFragmentInjector)
                .injectPaymentAuthorizationConfirmationFragment(this as PaymentAuthorizationConfirmationFragment)
        }
        super.onAttach(context)
    }
}
