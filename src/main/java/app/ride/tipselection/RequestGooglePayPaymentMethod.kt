/*
 * Turns Google Pay intent data into a payment method and finishes the payment with it; a failure
 * posts a one-off generic error dialog event.
 */
package app.ride.tipselection

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.Result

internal suspend fun DalleLorTripViewModel.submitDalleLorTrip(intentData: String) {
    when (val googlePaymentIntentResult = analyticsTracker.createPaymentMethod(intentData)) {
        is Result.ResultSuccess -> finishGooglePayPayment(googlePaymentIntentResult.data)
        is Result.ResultError -> messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))

    }
}
