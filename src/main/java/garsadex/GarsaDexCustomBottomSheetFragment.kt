/*
 * Passes the custom cancellation reason sheet its dependencies. The lazily built fragment
 * component manager supplies the generated component. onAttach casts that component to
 * GarsaDexCancellationReasonsInjector and injects the concrete subclass before the base dialog's
 * own attach runs.
 */
package garsadex

import android.content.Context
import app.ui.cancellationreason.BaseComposeDialogFragment
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.history.presentation.garsadex.cancellationreason.GarsaDexCustomCancellationReasonBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the history's custom cancellation reason sheet: has its fields (the view model
 * factory) injected from the fragment component once, when first attached.
 */
abstract class GarsaDexCustomBottomSheetFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseComposeDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Set before injecting, so a second attach of the same instance does not inject again.
     */
    private var injected = false
    override fun componentManager() = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Only GarsaDexCustomCancellationReasonBottomSheetFragment may extend this class; any other
     * subclass fails the cast on its first attach.
     */
    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as GarsaDexCancellationReasonsInjector)
                .injectGarsaDexCustomCancellationReasonFragment(this as GarsaDexCustomCancellationReasonBottomSheetFragment)
        }
        // Runs after injection, so the base dialog's attach already finds the injected fields set.
        super.onAttach(context)
    }
}
