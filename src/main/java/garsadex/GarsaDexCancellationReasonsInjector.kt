package garsadex

import com.belronex.passengerapp.presentation.history.presentation.garsadex.cancellationreason.GarsaDexCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.history.presentation.garsadex.cancellationreason.GarsaDexCustomCancellationReasonBottomSheetFragment

/** Member injection of the history's cancellation reason sheets (a cancelled prebooking); app.di4.FragmentCImpl implements it. */
interface GarsaDexCancellationReasonsInjector {
    fun injectGarsaDexCancellationReasonListFragment(fragment: GarsaDexCancellationReasonListBottomSheetFragment)
    fun injectGarsaDexCustomCancellationReasonFragment(fragment: GarsaDexCustomCancellationReasonBottomSheetFragment)
}
