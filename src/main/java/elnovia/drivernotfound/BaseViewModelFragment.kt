package elnovia.drivernotfound

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import pendingride.ElnoViaHostModel
import javax.inject.Inject

/**
 * The Hilt base of the driver-not-found screen: a [BaseFragment] injected from the fragment
 * component once, when first attached, with the booking screen's view model as [elnoViaViewModel]
 * (the ride tracking screens report their booking to it).
 */
abstract class BaseViewModelFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /** The host booking screen's view model; injected before the first [onCreateView]. */
    @Inject
    lateinit var elnoViaViewModel: ElnoViaHostModel

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Whether the screen offers a way back. */
    open fun showsBackButton(): Boolean = true

    override fun onAttach(context: Context) {
        // Injected before BaseFragment's onAttach, so the view model factory is set before anything
        // can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as DriverNotFoundFragmentInjector)
                .injectDriverNotFoundFragment(this as DriverNotFoundFragment)
        }
        super.onAttach(context)
    }
}
