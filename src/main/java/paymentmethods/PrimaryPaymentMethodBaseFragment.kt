package paymentmethods

import android.content.Context
import androidx.lifecycle.ViewModelStore
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the offer flow's payment method list: a [BaseBottomSheetFragment] whose fields
 * are injected from the fragment component once, when first attached, and whose view model store
 * a subclass may choose ([provideViewModelStore]); the list loads each time it shows.
 */
abstract class PrimaryPaymentMethodBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The store the list's view model lives in; the sheet's own by default. */
    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    override fun resolveViewModelStore(): ViewModelStore = provideViewModelStore()

    /** The list loads each time the sheet shows (the view model's onShown), as the user's own list does. */
    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onAttach(context: Context) {
        // Injected before anything can read a view model.
        if (!injected) {
            injected = true
            (generatedComponent() as OfferPaymentMethodListInjector)
                .injectOfferPaymentMethodListBottomSheetFragment(this as OfferPaymentMethodListBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
