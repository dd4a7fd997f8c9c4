package pairing.finalization

import androidx.lifecycle.viewModelScope
import app.ui2.getAppString
import booking.model.InlineErrorViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wb.PairingConfirmEvent

/**
 * Tracks the tap, shows an inline error when no destination is set,
 * otherwise starts the booking job if none is running yet.
 */
internal class ValidateDestinationAction(private val viewModel: PairingFinalizationViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackAsync(viewModel.analytics, PairingConfirmEvent)
        // A destination counts as entered only when the payment text is non-null; an empty string
        // still passes.
        val isDestinationEntered = viewModel.paymentTextLiveData.value != null
        val error = if (isDestinationEntered) null else InlineErrorViewModel(viewModel.getAppString(R.string.pair_pay_offer_inline_error_message))
        // Posting null here clears an earlier error once a destination exists.
        viewModel.addressLiveData.postValue(error)
        // Checking the job stops repeated taps from launching a second booking while one is
        // running.
        if (isDestinationEntered && viewModel.bookingJob == null) {
            viewModel.bookingJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                validateDestinationCoroutine(viewModel = viewModel)
            }
        }
    }
}
