package history

import androidx.lifecycle.ViewModelProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the ride history activity (side menu -> history): its activity component (app.di4.ActivityCImpl,
 * through HistoryActivityInjector) injects it once its context is available, and so before onCreate reads the
 * view model (HistoryViewModel). It hosts the history's injected fragments.
 */
abstract class HistoryBaseActivity<T : BaseViewModel> :
    BaseViewModelActivity<T>(@Suppress("UNCHECKED_CAST") (HistoryViewModel::class.java as Class<T>)),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as HistoryActivityInjector).injectHistoryActivity(this as HistoryActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
