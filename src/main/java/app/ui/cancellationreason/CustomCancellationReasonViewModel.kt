/*
 * Holds the state of the free-text cancellation sheet and links its parts. The init block builds
 * the field state with OtherReasonTextChangeHandler as its change callback. It also builds
 * confirmEnabled, which starts at false, and ConfirmButtonStateMapper maps it into the button
 * model. Typed text is kept in otherReasonText, and the validator's result toggles confirmEnabled.
 * A click runs SubmitReasonSuspend, which calls submitReason, sends a delivery note when reasonId
 * is set, and then awaits onSubmitted. Subclasses provide submitReason and may override refresh,
 * which onShown calls.
 */
package app.ui.cancellationreason

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.cancellation.DomainCancellationReason
import app.delivery2.DeliveryNoteSubmitter
import app.delivery2.DeliveryNoteSubmitterImpl
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.payment.CardNumberValidator
import app.ui2.getAppString
import resources.ResourceProvider
import validation.TextValidator
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R

abstract class CustomCancellationReasonViewModel(
    application: Application,
    resourceProvider: ResourceProvider,
    endCallFromScreen: suspend () -> Unit,
    deliveryNoteSubmitter: DeliveryNoteSubmitterImpl
) : BaseViewModel(application) {

    /**
     * bookingId reads and writes this same field, so setting either one changes both.
     */
    var reasonId: String? = null
    /** The booking the reason is given for, as the fragments set it from their arguments (= [reasonId]). */
    var bookingId: String?
        get() = reasonId
        set(value) { reasonId = value }
    /**
     * Built with the same 300-character cap the field gets as maxCount, and its isValid result
     * drives confirmEnabled.
     */
    val validator: CardNumberValidator = TextValidator(OTHER_REASON_MAX_LENGTH)
    val onSubmitted: suspend () -> Unit = endCallFromScreen
    val reasonSubmitter: DeliveryNoteSubmitter = deliveryNoteSubmitter
    var otherReasonText: String = ""
    val otherReasonState: MutableState<InputFieldModel>
    val confirmEnabled: MutableLiveData<Boolean>
    val confirmButtonState: LiveData<PrimaryButtonModel>

    init {
        this.otherReasonState = mutableStateOf(
            InputFieldModel(
                value = "",
                hint = resourceProvider.getString(R.string.cancellation_option_other_hint),
                maxCount = OTHER_REASON_MAX_LENGTH,
                onValueChange = OtherReasonTextChangeHandler(this)
            )
        )
        val enabled = MutableLiveData<Boolean>()
        // Starting at false keeps the button disabled until typed text has passed validation.
        enabled.value = false
        this.confirmEnabled = enabled
        this.confirmButtonState = this.confirmEnabled.map(ConfirmButtonStateMapper(this))
    }

    abstract suspend fun submitReason(reason: DomainCancellationReason)

    /** Hook run each time the sheet is shown (subclasses track the option being viewed). */
    open fun refresh() = Unit

    override fun onShown() = refresh()

    private companion object {
        /** The longest reason the passenger may write. */
        const val OTHER_REASON_MAX_LENGTH = 300
    }

}
