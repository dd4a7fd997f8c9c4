package cancellation

import android.content.Context
import app.ui.cancellationreason.BaseComposeDialogFragment
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the driver details' custom cancellation reason: has its fields (the view model factory) injected from the fragment
 * component once, when first attached, before anything reads the view model.
 */
abstract class BaseCustomCancellationReasonFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseComposeDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as DriverDetailsCancellationReasonsInjector).injectDriverDetailsCustomCancellationReasonFragment(this as DriverDetailsCustomCancellationReasonBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
