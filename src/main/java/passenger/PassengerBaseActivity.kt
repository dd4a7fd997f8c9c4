/*
 * Besides injection, the base swaps in Hilt's activity view model factory and manages the saved
 * state handle holder. It takes the holder from the component manager right after super.onCreate
 * and clears it after super.onDestroy.
 */
package passenger

import android.os.Bundle
import app.layout.PassengerViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the onboarding activity: its activity component (app.di4.ActivityCImpl) injects it
 * once its context is available, before onCreate first reads the view model; it is the component
 * holder the onboarding screens' fragments are injected through.
 */
abstract class PassengerBaseActivity<T : PassengerViewModel> :
    BaseViewModelActivity<T>(@Suppress("UNCHECKED_CAST") (PassengerViewModel::class.java as Class<T>)),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Only the first context-available callback injects; a later callback sees true and skips the
     * block.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as OnboardingActivityInjector).injectOnboardingActivity(this as OnboardingActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the inherited default factory in Hilt's activity factory, so the view models this
     * activity requests through the default provider pass through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read after super.onCreate; when the holder reports it is invalid, it is given the
        // activity's default creation extras.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy; the holder stays null only if onCreate never assigned it.
        savedStateHandleHolder?.clear()
    }
}
