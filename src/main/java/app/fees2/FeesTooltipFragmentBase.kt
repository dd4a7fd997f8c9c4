package app.fees2

import android.content.Context
import app.passenger.ui.ComposeDialogFragment
import app.passenger.ui.TooltipViewModel
import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the history's fees tooltip: a bottom sheet drawn by Compose ([ComposeDialogFragment]) whose view
 * model factory is injected from the fragment component once, when first attached.
 */
abstract class FeesTooltipFragmentBase<T : TooltipViewModel>(viewModelClass: Class<T>) :
    ComposeDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as FeesTooltipInjector).injectFeesTooltipBottomSheetFragment(this as FeesTooltipBottomSheetFragment)
        }
        super.onAttach(context)
    }
}

/** Fills the fees tooltip's fields (the fragment component implements it). */
interface FeesTooltipInjector {
    fun injectFeesTooltipBottomSheetFragment(fragment: FeesTooltipBottomSheetFragment)
}
