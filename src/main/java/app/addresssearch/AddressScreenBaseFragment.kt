package app.addresssearch

import android.content.Context
import app.booking3.SharedViewModelFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the address screens opened from the offer (changing an address, or the
 * no-coverage error): injected from the fragment component once, when first attached, before
 * anything reads the view model.
 */
abstract class AddressScreenBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    SharedViewModelFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as AddressForOfferFragmentInjector).injectAddressScreen(this)
        }
        super.onAttach(context)
    }
}

/** The view model a screen shares with its host (the booking screen's, for the address screens). */
val SharedViewModelFragment<*>.sharedViewModel: BaseViewModel get() = getSharedViewModel()

/** The screen sharing this view model has built its content: the shared view model shows its content (idle) state. */
fun BaseViewModel.onContentReady() = updateVisibility(0)
