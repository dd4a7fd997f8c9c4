package pelmetix.base

import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injection base of the launcher activity: once its context is available, and so before the view
 * model is first read in onCreate, the application's component injects it.
 */
abstract class TipsBaseActivity<T : TipSummaryViewModel> :
    BaseViewModelActivity<T>(@Suppress("UNCHECKED_CAST") (TipSummaryViewModel::class.java as Class<T>)) {
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                ((application as GeneratedComponentManager<*>).generatedComponent() as PelmeTixActivityInjector)
                    .injectLauncherActivity(this as LauncherActivity)
            }
        }
    }
}
