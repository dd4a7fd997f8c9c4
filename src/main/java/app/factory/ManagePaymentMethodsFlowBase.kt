package app.factory

import android.content.Context
import com.belronex.passengerapp.presentation.screens.payments.ManagePaymentMethodsFlowAddCardFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import payment.addcard.ActivityResultViewModel
import payment.addcard.AddCardViewModel

/**
 * The Hilt base of the payment methods flow's card form: the fragment component injects its view model factory
 * ([ManagePaymentMethodsAddCardInjector]) when it is first attached.
 */
abstract class ManagePaymentMethodsFlowBase<T : AddCardViewModel>(viewModelClass: Class<T>) :
    ActivityResultViewModel<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as ManagePaymentMethodsAddCardInjector)
                .injectManagePaymentMethodsFlowAddCardFragment(this as ManagePaymentMethodsFlowAddCardFragment)
        }
        super.onAttach(context)
    }
}
