package paymentmethods

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the user's payment method list: a [BaseFragment] whose fields are injected from
 * the fragment component once, when first attached.
 */
abstract class SecondaryPaymentMethodBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injected before BaseFragment's onAttach, so the factories are set before anything reads
        // a view model.
        if (!injected) {
            injected = true
            (generatedComponent() as UserPaymentMethodListFragmentInjector)
                .injectUserPaymentMethodListFragment(this as UserPaymentMethodListFragment)
        }
        super.onAttach(context)
    }
}
