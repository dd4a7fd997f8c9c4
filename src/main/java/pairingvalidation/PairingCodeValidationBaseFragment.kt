/*
 * Injects the pairing code screen's fields from Hilt's fragment component before the base
 * fragment's own onAttach runs, so they are set by the time the rest of attach can read them. The
 * injected flag stops a later attach of the same instance from injecting again.
 */
package pairingvalidation

import android.content.Context
import app.pairing.codevalidation.PairingCodeValidationInjector
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the pairing code screen: injected from the fragment component once, when first attached.
 */
abstract class PairingCodeValidationBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    /**
     * Lazy, so the manager is first created from onAttach and not while the fragment is being
     * constructed.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            // Set before the inject call, so any later onAttach of this instance skips the whole
            // block.
            injected = true
            (generatedComponent() as PairingCodeValidationInjector)
                .injectPairingCodeValidationFragment(this as PairingCodeValidationFragment)
        }
        super.onAttach(context)
    }
}
