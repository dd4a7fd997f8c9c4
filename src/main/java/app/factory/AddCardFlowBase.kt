package app.factory

import android.content.Context
import com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import payment.addcard.ActivityResultViewModel
import payment.addcard.AddCardViewModel

/**
 * The Hilt base of the add card screen's card form (AddCardFlowActivity): the fragment component injects its view
 * model factory ([AddCardFlowAddCardInjector]) when it is first attached.
 */
abstract class AddCardFlowBase<T : AddCardViewModel>(viewModelClass: Class<T>) :
    ActivityResultViewModel<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as AddCardFlowAddCardInjector)
                .injectAddCardFlowAddCardFragment(this as AddCardFlowAddCardFragment)
        }
        super.onAttach(context)
    }
}
