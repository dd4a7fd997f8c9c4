package about

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.activitytracking.ActivityContextProvider
import app.analytics.GiveAppFeedbackSelectedEvent
import app.analytics.PrivacyPolicySelectedEvent
import app.analytics.TermsAndConditionsSelectedEvent
import app.intent.UrlNavigator
import app.version.AppVersion
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import usecases.CancellationFlow

/**
 * The About screen: the app's version (filled in by [AboutViewModelLaunchBlock] when the screen opens) and its
 * links: the privacy policy and the terms open in the browser; each tap is reported to analytics.
 */
class AboutViewModel(
    application: Application,
    val feedbackSender: CancellationFlow,
    val appInfo: AppVersionInfo,
    private val urlNavigator: UrlNavigator,
    private val privacyPolicyUrl: AppVersion,
    private val termsUrl: AppVersion,
    private val activityProvider: ActivityContextProvider,
) : BaseViewModel(application) {

    val state = MutableStateFlow(AboutScreenState())

    init {
        viewModelScope.launch(block = AboutViewModelLaunchBlock(this))
    }

    suspend fun privacyPolicyClicked() {
        feedbackSender.send(PrivacyPolicySelectedEvent)
        open(privacyPolicyUrl.versionName)
    }

    suspend fun termsAndConditionsClicked() {
        feedbackSender.send(TermsAndConditionsSelectedEvent)
        open(termsUrl.versionName)
    }

    /** Reported only: the feedback e-mail (app.feedback.FeedbackEmailProvider) is not in the build yet. */
    suspend fun appFeedbackClicked() {
        feedbackSender.send(GiveAppFeedbackSelectedEvent)
        AppLog.info("AboutViewModel", "App feedback selected")
    }

    private suspend fun open(url: String) = withContext(Dispatchers.Main) { urlNavigator.open(url) }

    /** The toolbar's back arrow closes the About screen. */
    override fun requestDismiss() {
        activityProvider.currentActivity?.finish()
    }
}
