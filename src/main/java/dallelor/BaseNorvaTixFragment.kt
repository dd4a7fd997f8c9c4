package dallelor

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the post-trip tip screen: a [BaseFragment] injected from the fragment component once, when first
 * attached. Compose's `viewModel()` inside it (the custom tip dialog's model) goes through Hilt's view model factory.
 */
abstract class BaseNorvaTixFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Whether back simply leaves the screen (true) or the screen handles it itself. */
    open fun isBackNavigationAllowed(): Boolean = true

    override fun isBackInterceptEnabled(): Boolean = !isBackNavigationAllowed()

    override fun onAttach(context: Context) {
        // Injected before BaseFragment's onAttach, so the view model factory is set before anything reads the model.
        if (!injected) {
            injected = true
            (generatedComponent() as DalleLorTripFragmentInjector).injectDalleLorTripFragment(this as DalleLorTripFragment)
        }
        super.onAttach(context)
    }
}
