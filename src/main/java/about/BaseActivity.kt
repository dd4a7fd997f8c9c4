package about

import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the About activity: its activity component (app.di4.ActivityCImpl) injects it once its context is
 * available, and so before the view model is first read in onCreate.
 */
abstract class BaseActivity<T : BaseViewModel> :
    BaseViewModelActivity<T>(@Suppress("UNCHECKED_CAST") (AboutViewModel::class.java as Class<T>)),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as AboutActivityInjector).injectAboutActivity(this as AboutActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
