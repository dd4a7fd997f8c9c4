package app.pickup

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the pickup sheet: a [BaseFragment] (the sheet hooks it overrides: size mode,
 * slide progress, banner anchor) that has its fields injected from the fragment component once,
 * when first attached.
 */
abstract class BaseBottomSheetFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injected before BaseFragment's onAttach, so the view model factory is set before anything
        // can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as PickupAddressFragmentInjector)
                .injectPickupAddressFragment(this as PickupAddressFragment)
        }
        super.onAttach(context)
    }
}
