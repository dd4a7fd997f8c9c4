package promocodes

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseDialogFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the offer screen's coupon list dialog: a [BaseDialogFragment] whose fields are
 * injected from the fragment component once, when first attached ([OfferCouponListFragmentInjector]).
 */
abstract class CouponBaseDialogFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseDialogFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The full-screen dialog style (light or dark) of [BaseDialogFragment]. */
    fun resolveTheme(): Int = super.getTheme()

    override fun onAttach(context: Context) {
        // Injected before anything can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as OfferCouponListFragmentInjector).injectOfferCouponListFragment(this as OfferCouponListFragment)
        }
        super.onAttach(context)
    }
}
