package pendingride

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * The Hilt base of the pending ride tracking screen: a [BaseFragment] injected from the fragment
 * component once, when first attached, with the booking screen's view model as [elnoViaViewModel]
 * (the ride tracking screens report their booking to it). Subclasses tell whether the screen shows
 * a back button and whether it can be refreshed by the passenger.
 */
abstract class ElnoViaFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /** The host booking screen's view model; injected before the first [onCreateView]. */
    @Inject
    lateinit var elnoViaViewModel: ElnoViaHostModel

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Whether the screen offers a way back; ride tracking screens mostly don't. */
    open fun showsBackButton(): Boolean = true

    /** Whether the passenger can refresh the screen by hand. */
    open fun isRefreshable(): Boolean = true

    override fun onAttach(context: Context) {
        // Injected before BaseFragment's onAttach, so the view model factory is set before anything
        // can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as PendingElnoViaFragmentInjector)
                .injectPendingElnoViaFragment(this as PendingElnoViaFragment)
        }
        super.onAttach(context)
    }
}
