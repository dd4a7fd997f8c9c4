package profile

import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the profile activity: its activity component (app.di4.ActivityCImpl) injects it once its context
 * is available, so before the view model is first read in onCreate; it holds the component the profile's
 * fragments are injected from.
 */
abstract class BaseViewModelActivity<T : BaseViewModel> :
    com.belronex.passengerapp.presentation.base.BaseViewModelActivity<T>(
        @Suppress("UNCHECKED_CAST") (ProfileViewModel::class.java as Class<T>)),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ProfileActivityInjector).injectProfileActivity(this as ProfileActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
