/*
 * Hilt base of the ride's call sheet: it creates the fragment component manager on first use and
 * injects the sheet through ElnoViaCallBottomSheetFragmentInjector.
 */
package callsheet

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the ride's call sheet: a bottom sheet injected from the fragment component
 * once, when first attached.
 */
abstract class BaseBottomSheetFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment<T>(viewModelClass),
    GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps a second attach of the same instance from injecting again.
     */
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection runs before super.onAttach; the cast only succeeds for an
     * ElnoViaCallBottomSheetFragment.
     */
    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as ElnoViaCallBottomSheetFragmentInjector)
                .injectElnoViaCallBottomSheetFragment(this as ElnoViaCallBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
