package cancellation

import android.content.Context
import app.ui.cancellationreason.CancellationReasonBaseFragment
import app.ui.cancellationreason.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the prebooking confirmation's cancellation reason list: has its fields (the view model factory) injected
 * from the fragment component once, when first attached, before anything reads the view model.
 */
abstract class BaseCancellationReasonListBottomSheetFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    CancellationReasonBaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false
    override fun componentManager() = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as PrebookingCancellationReasonsInjector)
                .injectPrebookingConfirmationCancellationReasonListFragment(this as PrebookingConfirmationCancellationReasonListBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
