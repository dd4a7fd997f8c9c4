package app.booking.history

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.history.presentation.historydetails.HistoryDetailsFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of a ride's details in the history: has its fields (the view model factory) injected
 * from the fragment component once, when first attached, before anything reads the view model.
 */
abstract class BookingHistoryBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false
    override fun componentManager() = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            (generatedComponent() as HistoryDetailsInjector).injectHistoryDetailsFragment(this as HistoryDetailsFragment)
        }
        super.onAttach(context)
    }
}

/** Fills a ride's details screen's fields (the fragment component implements it). */
interface HistoryDetailsInjector {
    fun injectHistoryDetailsFragment(fragment: HistoryDetailsFragment)
}
