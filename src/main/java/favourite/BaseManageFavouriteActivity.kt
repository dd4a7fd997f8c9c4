/*
 * Base activity for the manage-favourites flow that wires it into Hilt by hand. A lazily built
 * ActivityComponentManager supplies the generated component, and a context-available listener
 * casts that component to the flow's injector to inject the concrete activity. The default view
 * model factory wraps the superclass factory in Hilt's activity factory. onCreate hands the
 * saved-state holder its creation extras, and onDestroy clears the holder.
 */
package favourite

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.favourites.flow.ManageFavouritesConfirmViewModelFactory
import app.favourites.navigation.ManageFavouritesFlowActivityInjector
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the manage-favourites flow's activity: its activity component (app.di4.ActivityCImpl) injects it
 * once its context is available, before the view model is first read in onCreate. The view model is kept under
 * the flow's own class (ManageFavouritesConfirmViewModelFactory), the key its screens read it by.
 */
abstract class BaseManageFavouriteActivity<T : BaseViewModel> :
    BaseViewModelActivity<T>(@Suppress("UNCHECKED_CAST") (ManageFavouritesConfirmViewModelFactory::class.java as Class<T>)),
    GeneratedComponentManagerHolder {
    /**
     * Built on first use, so the listener, the factory getter and onCreate all share one manager.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Guards the listener so member injection runs at most once per instance.
     */
    private var injected = false

    init {
        // Only a ManageFavouritesFlowActivity may extend this class, because any other subclass
        // fails the cast below with a ClassCastException.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ManageFavouritesFlowActivityInjector)
                    .injectManageFavouritesFlowActivity(this as ManageFavouritesFlowActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; an invalid holder receives the extras from
        // defaultViewModelCreationExtras before any saved-state-backed view model needs them.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder only after super.onDestroy; it stays null if onCreate never ran.
        savedStateHandleHolder?.clear()
    }
}
