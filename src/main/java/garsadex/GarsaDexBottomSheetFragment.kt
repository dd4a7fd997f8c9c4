package garsadex

import android.content.Context
import app.ui.cancellationreason.CancellationReasonBaseFragment
import app.ui.cancellationreason.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.history.presentation.garsadex.cancellationreason.GarsaDexCancellationReasonListBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the history's cancellation reason list (after a prebooking is cancelled from the
 * history): has its fields (the view model factory) injected from the fragment component once,
 * when first attached, before anything reads the view model.
 */
abstract class GarsaDexBottomSheetFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    CancellationReasonBaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false
    override fun componentManager() = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as GarsaDexCancellationReasonsInjector)
                .injectGarsaDexCancellationReasonListFragment(this as GarsaDexCancellationReasonListBottomSheetFragment)
        }
        super.onAttach(context)
    }
}
