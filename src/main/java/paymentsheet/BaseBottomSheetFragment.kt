package paymentsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.pairing2.PairingFinalizationPaymentListInjector
import app.payment.methods2.PaymentMethodListViewModel
import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import paymentmethods.PaymentMethodsListScreen

/**
 * The Hilt base of the pairing finalization's payment method list sheet: injected from the fragment
 * component once, when first attached; it shows the payment method list and reads it again each
 * time it shows.
 */
abstract class BaseBottomSheetFragment<T : PaymentMethodListViewModel>(viewModelClass: Class<T>) :
    com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The store the view model lives in (the sheet's own unless overridden). */
    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    override fun resolveViewModelStore(): ViewModelStore = provideViewModelStore()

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
            (generatedComponent() as PairingFinalizationPaymentListInjector)
                .injectPairingFinalizationPaymentMethodListBottomSheetFragment(this as PairingFinalizationPaymentMethodListBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
