package confirmation

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * The Hilt base of the prebooking confirmation: a [BaseFragment] injected from the fragment
 * component once, when first attached, with the booking screen's view model as [sharedViewModel].
 */
abstract class BaseViewModelFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /** The host booking screen's view model; injected before the first [onCreateView]. */
    @Inject
    lateinit var sharedViewModel: PrebookingHostModel

    override fun componentManager() = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Back closes the confirmation as its dimmed area does (the view model's requestDismiss), as on the prebooking screens. */
    override fun isBackInterceptEnabled(): Boolean = true

    /** Whether the booking screen's bottom navigation shows under this screen. */
    open fun showsBottomNavigation(): Boolean = true

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as PrebookingConfirmationInjector)
                .injectPrebookingConfirmationFragment(this as PrebookingConfirmationFragment)
        }
        super.onAttach(context)
    }
}
