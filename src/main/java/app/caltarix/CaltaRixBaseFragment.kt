package app.caltarix

import android.content.Context
import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the offer flow's flight details dialog: a [CaltaRixDialog] whose fields are
 * injected from the fragment component once, when first attached ([OfferCaltaRixInjector]).
 */
abstract class CaltaRixBaseFragment<T : CaltaRixViewModel2>(viewModelClass: Class<T>) :
    CaltaRixDialog<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injected before anything can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as OfferCaltaRixInjector).injectOfferCaltaRixFragment(this as OfferCaltaRixFragment)
        }
        super.onAttach(context)
    }
}
