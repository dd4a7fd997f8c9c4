package pairing

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStore
import app.pairing2.PairingFinalizationFragmentInjector
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the pairing finalization screen: injected from the fragment component once, when
 * first attached; back asks the view model to dismiss (its confirm-leave dialog).
 */
abstract class BaseFinalizationFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** What the screen does once the paired ride is booked. */
    val navigator = FinalizationNavigator()

    /** The store the view model lives in (the screen's own unless overridden). */
    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    override fun obtainViewModelStore(): ViewModelStore = provideViewModelStore()

    override fun isBackInterceptEnabled(): Boolean = true

    override fun handleBackPress() {
        viewModel.requestDismiss2()
    }

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as PairingFinalizationFragmentInjector)
                .injectPairingFinalizationFragment(this as PairingFinalizationFragment)
        }
        super.onAttach(context)
    }

    /** The finalization is over: the keyboard (destination, payment) is put away. */
    inner class FinalizationNavigator {
        fun onPairingDefaults() {
            val view = view ?: return
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
