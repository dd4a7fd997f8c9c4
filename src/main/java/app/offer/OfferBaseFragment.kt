package app.offer

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the offer screen: a [BaseFragment] injected from the fragment component once,
 * when first attached. [sharedViewModel] is the offer view model shared through the activity's
 * store with the other screens of the booking (notes, coupons, payment method, vehicle list).
 */
abstract class OfferBaseFragment<T : OfferViewModelImpl>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The offer view model as the screens sharing it see it (the activity-scoped [viewModel]). */
    val sharedViewModel: OfferViewModelImpl get() = viewModel

    override fun onAttach(context: Context) {
        // Injected before BaseFragment's onAttach, so the view model factory is set before
        // anything can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as OfferFragmentInjector).injectOfferFragment(this as OfferFragment)
        }
        super.onAttach(context)
    }
}
