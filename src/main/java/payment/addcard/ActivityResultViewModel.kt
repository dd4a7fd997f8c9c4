/*
 * Reacts to a returned activity result by handing it to the view model's redirect handler and
 * acting on the resulting UI state. On success it checks the remote payment method list for the
 * card, records an analytics event, closes the loader and runs the success callback. On error it
 * clears field errors and shows a generic error dialog instead.
 */
package payment.addcard

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.analytics.AddPaymentMethodFailedEvent
import app.analytics.AddPaymentMethodSucceededEvent
import app.carddetails.BaseComposeFragment
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.UiState
import redirect.handleRedirect

abstract class ActivityResultViewModel<T : AddCardViewModel>(viewModelClass: Class<T>) :
    BaseComposeFragment<T>(viewModelClass) {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // First step is to find activity result action that it's trying to perform
        // Once we found the result we will decide what to do next from the ViewModel
        viewModel.apply {
            // This runs on the IO dispatcher, so LiveData updates go through postValue and
            // onSuccess is called from this background coroutine.
            viewModelScope.launch(Dispatchers.IO) {
                // The id of the card stored by onCardSaved is passed along, and it is null if no
                // card was saved. States other than idle or error do nothing.
                when (redirectHandler.handleRedirect(selectedCard?.id, requestCode, data)) {
                    is UiState.UiIdle -> {
                        // Success
                        verifyAddedPaymentMethod(selectedCard?.id)
                        // This is reached once verification returns, whether or not the card was
                        // listed.
                        trackEventSuspend(paymentErrorHandler, AddPaymentMethodSucceededEvent)
                        loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))
                        onSuccess.invoke()
                    }

                    is UiState.UiError -> {
                        // Failure
                        clearFieldErrors()
                        trackEventSuspend(paymentErrorHandler, AddPaymentMethodFailedEvent)
                        // The loader event is posted on both paths, so the loader is dismissed
                        // after success or failure.
                        loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))
                        messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                    }

                    else -> {}
                }
            }
        }
    }
}
