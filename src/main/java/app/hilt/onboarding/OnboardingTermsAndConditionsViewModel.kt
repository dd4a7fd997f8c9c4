/*
 * Holds the dependencies and callbacks the terms screen drives, records a viewed event when shown,
 * and routes dismissal to the injected close callback.
 */
package app.hilt.onboarding

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics2.OnboardingTermsConditionsViewedEvent
import app.links.UrlProvider
import app.seen.SeenTracker
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.CancellationFlow

class OnboardingTermsAndConditionsViewModel(
    application: Application,
    val tracker: SeenTracker,
    val useCase: CancellationFlow,
    val termsLink: UrlProvider,
    val privacyLink: UrlProvider,
    val submitAction: suspend () -> Unit,
    val linkClickListener: (String) -> Unit,
    val onCloseAction: (() -> Unit),
) : BaseViewModel(application) {
    override fun onShown() {
        // The analytics call runs on the IO dispatcher inside viewModelScope, so it is cancelled
        // if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            useCase.execute(OnboardingTermsConditionsViewedEvent)
        }
    }

    override fun requestDismiss() {
        onCloseAction.invoke()
    }
}
