package cancellation

import android.content.Context
import app.ui.cancellationreason.BaseComposeDialogFragment
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the prebooking confirmation's custom cancellation reason: has its fields (the view model factory) injected
 * from the fragment component once, when first attached, before anything reads the view model.
 */
abstract class BaseCustomCancellationReasonBottomSheetFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseComposeDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false
    override fun componentManager() = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as PrebookingCancellationReasonsInjector)
                .injectPrebookingConfirmationCustomCancellationReasonFragment(this as PrebookingConfirmationCustomCancellationReasonBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
