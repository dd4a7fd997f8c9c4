/*
 * Holds the onboarding name form in a state flow and decides whether it can be submitted.
 * isFormValid checks the current state, and updateContinueEnabled copies its answer into
 * isContinueButtonEnabled. The onSubmit extension reads userApi, configStore and onSuccess from
 * here. onShown sends EnterNameViewedEvent through configStore on the IO dispatcher.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.viewModelScope
import lg.AnalyticsTracker
import app.analytics2.EnterNameViewedEvent
import app.payment.CardNumberValidator
import app.user.UserApi
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingNameViewModel(
    application: Application,
    val userApi: UserApi,
    val configStore: AnalyticsTracker,
    val emailValidator: CardNumberValidator,
    val onSuccess: suspend () -> Unit,
    val onDismiss: () -> Unit,
) : BaseViewModel(
        application,
) {
    val state: MutableStateFlow<OnboardingScreenState> = MutableStateFlow(OnboardingScreenState())

    override fun onShown() {
        viewModelScope.launch(Dispatchers.IO) {
            configStore.send(EnterNameViewedEvent)
        }
    }

    override fun requestDismiss2() {
        onDismiss()
    }

    fun updateContinueEnabled() {
        state.update {
            it.copy(isContinueButtonEnabled = isFormValid())
        }
    }

    fun isFormValid(): Boolean {
        val s = state.value
        val emailValidation = emailValidator.isValid(s.email)
        // Names count only after trimming, so a name of only spaces fails, while the email goes to
        // the validator untrimmed.
        return emailValidation &&
            s.firstName.trim().isNotEmpty() &&
            s.lastName.trim().isNotEmpty()
    }
}
