package deliveryorder

import android.content.Context
import androidx.lifecycle.ViewModelStore
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the delivery order form (a compose screen): injected from the fragment
 * component once, when first attached; its view model lives in the store the subclass names
 * (the activity's, so the date sheet and payment list share it).
 */
abstract class ComposeViewModelFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The host activity's view model (the booking screen's), told of the form's events. */
    val activityViewModel: BaseViewModel
        get() = (requireActivity() as BaseViewModelActivity<*>).viewModel

    open fun getActivityViewModelStore(): ViewModelStore = viewModelStore

    override fun obtainViewModelStore(): ViewModelStore = getActivityViewModelStore()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as DeliveryOrderFragmentInjector).injectDeliveryOrderFragment(this as DeliveryOrderFragment)
        }
        super.onAttach(context)
    }
}

/** The delivery order changed: the host screen shows its content (idle) state again. */
fun BaseViewModel.onDeliveryOrderEvent() = updateVisibility(0)
