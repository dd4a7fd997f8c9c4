package about

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Start-up work of the about screen: reports the view, then puts the app version into the state.
internal class AboutViewModelLaunchBlock :
    suspend (CoroutineScope) -> Unit {

    /**
     * The view model whose analytics sender, app info and state this block uses.
     */
    private val viewModel: AboutViewModel

    constructor(viewModel: AboutViewModel) {
        this.viewModel = viewModel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The view is reported before the version is read, so it is counted even if reading the
        // version fails.
        viewModel.feedbackSender.send(AnalyticsEvent.ABOUT_VIEWED)

        // An atomic update replaces only the version and keeps the rest of the state.
        viewModel.state.update {
            it.copy(
                appVersion = viewModel.appInfo.getAppVersion(),
            )
        }
    }
}
