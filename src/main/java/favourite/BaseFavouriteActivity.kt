package favourite

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.favourite.BaseFavouriteViewModel
import app.favourite.FavouriteActivityInjector
import app.favourites.flow.AddFavouriteConfirmViewModelFactory
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the add-favourite flow's activity: its activity component (app.di4.ActivityCImpl) injects it once
 * its context is available, before the view model is first read in onCreate. The view model is kept under the
 * flow's own class (AddFavouriteConfirmViewModelFactory), the key its screens read it by.
 */
abstract class BaseFavouriteActivity<T : BaseFavouriteViewModel> :
    BaseViewModelActivity<T>(@Suppress("UNCHECKED_CAST") (AddFavouriteConfirmViewModelFactory::class.java as Class<T>)),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as FavouriteActivityInjector).injectAddFavouriteFlowActivity(this as AddFavouriteFlowActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
