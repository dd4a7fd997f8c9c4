package questions

import androidx.lifecycle.ViewModelProvider
import app.screens.ContentViewModel
import app.screens.ScreensActivityInjector
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the questions activity (side menu -> Questions and answers): its activity component
 * (app.di4.ActivityCImpl, through ScreensActivityInjector) injects it once its context is available, and so
 * before onCreate reads the view model (ContentViewModel). It hosts the questions screen's injected fragment.
 */
abstract class ContentActivity<T : BaseViewModel> :
    BaseViewModelActivity<T>(@Suppress("UNCHECKED_CAST") (ContentViewModel::class.java as Class<T>)),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ScreensActivityInjector).injectQuestionsFlowActivity(this as QuestionsFlowActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
