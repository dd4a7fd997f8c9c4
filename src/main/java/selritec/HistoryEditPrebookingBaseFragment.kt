package selritec

import android.content.Context
import com.belronex.passengerapp.presentation.screens.history.presentation.garsadex.HistoryEditPrebookingVehicleListFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import offers.ComposeDialogFragment
import offers.VehicleListViewModel

/**
 * The Hilt base of the history edit screen's vehicle list dialog: a [ComposeDialogFragment] whose view
 * model factory is injected from the fragment component once, when first attached; the subclass reads
 * its arguments into the view model once the view exists ([bindArguments]).
 */
abstract class HistoryEditPrebookingBaseFragment<T : VehicleListViewModel>(viewModelClass: Class<T>) :
    ComposeDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as HistoryEditPrebookingVehicleListInjector)
                .injectHistoryEditPrebookingVehicleListFragment(this as HistoryEditPrebookingVehicleListFragment)
        }
        super.onAttach(context)
    }

    /** Hands the navigation arguments to the view model. */
    abstract fun bindArguments()

    final override fun initViews() = bindArguments()

    fun requireViewModel(): T = viewModel
}
