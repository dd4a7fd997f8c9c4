/*
 * Base fragment for the favourites list that injects itself through its own
 * FragmentComponentManager. The first onAttach casts the generated component to the list's
 * injector and passes in the concrete fragment.
 */
package favouriteslist

import android.content.Context
import app.favourites.list.FavouritesListFragmentInjector
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the favourites list: its fragment component (app.di4.FragmentCImpl) injects it once, when it is
 * first attached, before the view model is read.
 */
abstract class BaseFavouritesListFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injection follows super.onAttach. The favourite flow fragments inject before it.
        super.onAttach(context)
        // A reattached fragment keeps this flag set and is not injected again. Only
        // FavouritesListFragment may extend this class, or the cast throws.
        if (!injected) {
            injected = true
            (generatedComponent() as FavouritesListFragmentInjector).injectFavouritesListFragment(this as FavouritesListFragment)
        }
    }
}
