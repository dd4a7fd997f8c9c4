package assigningdriver

import android.content.Context
import app.ui.cancellationreason.BaseComposeDialogFragment
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the assigning driver's custom cancellation reason: has its fields (the view model factory) injected from the fragment
 * component once, when first attached, before anything reads the view model.
 */
abstract class BaseAssigningDriverCustomCancellationReasonFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseComposeDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as AssigningDriverCancellationReasonsInjector).injectAssigningDriverCustomCancellationReasonFragment(this as AssigningDriverCustomCancellationReasonBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
