package deliverypayment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.payment.methods2.PaymentMethodListViewModel
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import paymentmethods.PaymentMethodsListScreen

/**
 * The Hilt base of the delivery order's payment method list (a compose sheet): injected from the
 * fragment component once, when first attached; its view model lives in the store the subclass
 * names; the list loads each time the sheet shows.
 */
abstract class ViewModelBottomSheetFragment<T : PaymentMethodListViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The store the list's view model lives in; the sheet's own by default. */
    open fun getActivityViewModelStore(): ViewModelStore = viewModelStore

    override fun resolveViewModelStore(): ViewModelStore = getActivityViewModelStore()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { PaymentMethodsListScreen(viewModel = viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as DeliveryPaymentMethodListInjector)
                .injectDeliveryPaymentMethodListBottomSheetFragment(this as DeliveryPaymentMethodListBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
