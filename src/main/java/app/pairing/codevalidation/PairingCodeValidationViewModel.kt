package app.pairing.codevalidation

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.CancellationFlow
import booking.model.InlineErrorViewModel
import app.core.OneShotEvent
import app.payment.CardNumberValidator
import app.pairing.PairingRepository
import app.pairing.ScreenShownEvent
import app.ui.components.PairingStatus
import pairing4.ValidatePairingInfoUseCase
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PairPayCodeValidationInput
import com.belronex.passengerapp.presentation.base.trackAsync
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the pairing-code entry screen: the typed code, validation and resend flags, and the resend
 * cooldown timer.
 */
class PairingCodeValidationViewModel(
    application: Application,
    val pairingCodeValidator: CardNumberValidator,
    val pairingRepository: PairingRepository,
    val pairingInfoRepository: ValidatePairingInfoUseCase,
    val uiEventSender: CancellationFlow,
    val onPairingSuccess: () -> Unit,
    val onResultCallback: () -> Unit,
    val onDismissRequested: suspend () -> Unit,
) : BaseViewModel(application) {

    val uiState = MutableLiveData<CodeValidationDriverInfoViewModel>()
    var pairingInfo: DomainPairingInfo? = null

    val pairingCodeInput = MutableLiveData<String>().apply { value = "" }

    val errorMessage = MutableLiveData<InlineErrorViewModel?>()

    var pairingId: String? = null

    val isValidating = MutableLiveData<Boolean>().apply { value = false }

    val isResending = MutableLiveData<Boolean>().apply { value = false }

    val submitButtonState = MediatorLiveData<PairingStatus>()

    val resendAvailable = MutableLiveData<Boolean>().apply { value = true }
    val resendEnabled = MediatorLiveData<Boolean>()

    var resendTimer: Timer? = null
    var timerSuppressed = false

    /**
     * Submit is enabled only when no validation or resend is running and the validator accepts the
     * input; a null flag counts as false.
     */
    private fun submitButtonState(): PairingStatus {
        val enable = (isValidating.value ?: false || isResending.value ?: false).not() &&
                    pairingCodeValidator.isValid(pairingCodeInput.value ?: "")

        return if (enable) PairingStatus.ENABLED else PairingStatus.DISABLED
    }

    /**
     * Requires both flags to be exactly false, so an unset flag keeps resend disabled.
     */
    private fun resendEnabled(): Boolean {
        return isResending.value == false && isValidating.value == false &&
                resendAvailable.value == true
    }

    init {
        MutableLiveData<Int>().value = 4

        // Each source recomputes the whole state, so a change to any of the three inputs refreshes
        // the button.
        submitButtonState.addSource(isResending) { submitButtonState.value = submitButtonState() }
        submitButtonState.addSource(isValidating) { submitButtonState.value = submitButtonState() }
        submitButtonState.addSource(pairingCodeInput) { submitButtonState.value = submitButtonState() }

        MediatorLiveData<Boolean>().apply {
            addSource(isResending) { value = isResending.value == false && isValidating.value == false }
            addSource(isValidating) { value = isResending.value == false && isValidating.value == false }
        }

        // Resend needs the cooldown to have elapsed and no validation or resend in flight.
        resendEnabled.addSource(resendAvailable) { resendEnabled.value = resendEnabled() }
        resendEnabled.addSource(isResending) { resendEnabled.value = resendEnabled() }
        resendEnabled.addSource(isValidating) { resendEnabled.value = resendEnabled() }
    }

    /**
     * Stops any pending cooldown first so its task cannot post resend availability after success.
     */
    suspend fun delayAndNotifySuccess() {
        resendTimer?.cancel()
        resendTimer = null

        loaderInputEvent.postValue(OneShotEvent(PairPayCodeValidationInput))
        // The 1.5 second pause leaves the success feedback visible before onPairingSuccess moves
        // on.
        delay(1500L)
        onPairingSuccess()
    }

    override fun onShown() {
        trackAsync(uiEventSender, ScreenShownEvent)
    }

    /**
     * Cancels the cooldown timer so its background thread does not outlive the screen.
     */
    override fun requestDismiss() {
        resendTimer?.cancel()
        resendTimer = null

        viewModelScope.launch(Dispatchers.IO) {
            onDismissRequested()
        }
    }

    /** The tracker under the name the screen's handlers send events through. */
    val analytics: CancellationFlow get() = uiEventSender

    /** Whether the last resend reached the taxi (reset when a new resend starts). */
    val resendSucceeded = MutableLiveData<Boolean>().apply { value = false }

    /** Whether a new code may be asked for now (see [resendEnabled]). */
    fun isReadyToResend(): Boolean = resendEnabled()

    /** Neither a validation nor a resend is running. */
    fun isIdle(): Boolean = isResending.value == false && isValidating.value == false

    /** The submit button's state for the current input and flags. */
    fun computeSubmitState(): PairingStatus = submitButtonState()

    /** Sends the typed code to the backend and handles the answer (runs off the main thread). */
    suspend fun validatePairingCode() = validatePairingInfoCoroutine()

    /** A validation ended, whatever its outcome: submit and resend are enabled again. */
    fun onValidationCompleted() = PairingErrorHandler(this).invoke(null)

    /** Asks the backend to show a new code on the taxi's display. */
    suspend fun resendPairingCode() = resendPairingCodeCoroutine()

    /** A resend ended: clears the flag and starts the cooldown unless rate limited. */
    fun onResendCompleted() = ResendErrorHandler(this).invoke(null)

    /** The toolbar's back arrow: leaves the screen as the back key does. */
    fun onBackClicked() = requestDismiss()
}
