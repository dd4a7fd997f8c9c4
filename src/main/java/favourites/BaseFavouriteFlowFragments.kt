package favourites

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.favourite.BaseFavouriteViewModel
import app.favourite2.ConfirmFavouriteViewModel
import app.favourite2.FavouriteFragmentBase
import app.hilt.favourite.AddFavouriteViewModel
import app.hilt.favourite.FavouriteAddressFragment
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Injects [fragment] from the fragment component once, when first attached. */
private fun inject(fragment: Fragment, holder: GeneratedComponentManagerHolder) =
    (holder.generatedComponent() as FavouriteFlowFragmentInjector).injectFavouriteFlowFragment(fragment)

/**
 * The Hilt base of a favourite flow's address search: reads its navigation arguments (the favourite's type) before
 * the screen first shows, and gives the flow's activity view model to the address screen.
 */
abstract class BaseFavouriteFlowAddressFragment<T : AddFavouriteViewModel>(viewModelClass: Class<T>) :
    FavouriteAddressFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            inject(this, this)
        }
        super.onAttach(context)
    }

    /** Reads the navigation arguments into the view model. */
    abstract fun readArguments()

    /** The flow's activity view model. */
    abstract fun createViewModel(): BaseFavouriteViewModel

    override fun getFavouriteViewModel(): BaseFavouriteViewModel = createViewModel()

    fun viewModel(): T = viewModel

    /** The type of the favourite being added (its title and what the confirm screen saves). */
    protected fun T.setFavouriteType(type: DomainFavouriteType) = updateFavouriteType(type)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        super.onViewCreated(view, savedInstanceState)
    }
}

/** The add-favourite flow's (AddFavouriteFlowActivity's) address search. */
abstract class BaseAddFavouriteFlowAddressFragment<T : AddFavouriteViewModel>(viewModelClass: Class<T>) :
    BaseFavouriteFlowAddressFragment<T>(viewModelClass)

/** The manage-favourites flow's address search for a new favourite. */
abstract class BaseManageFavouritesFlowAddressFragment<T : AddFavouriteViewModel>(viewModelClass: Class<T>) :
    BaseFavouriteFlowAddressFragment<T>(viewModelClass)

/** The Hilt base of a favourite flow's confirm screen (name and type of the new favourite, then save). */
abstract class BaseFavouriteFlowConfirmFragment<T : ConfirmFavouriteViewModel>(viewModelClass: Class<T>) :
    FavouriteFragmentBase<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        if (!injected) {
            injected = true
            inject(this, this)
        }
        super.onAttach(context)
    }

    fun viewModel(): T = viewModel
}

/** The add-favourite flow's confirm screen. */
abstract class BaseAddFavouriteFlowConfirmFragment<T : ConfirmFavouriteViewModel>(viewModelClass: Class<T>) :
    BaseFavouriteFlowConfirmFragment<T>(viewModelClass)

/** The manage-favourites flow's confirm screen. */
abstract class BaseManageFavouritesFlowConfirmFragment<T : ConfirmFavouriteViewModel>(viewModelClass: Class<T>) :
    BaseFavouriteFlowConfirmFragment<T>(viewModelClass)
