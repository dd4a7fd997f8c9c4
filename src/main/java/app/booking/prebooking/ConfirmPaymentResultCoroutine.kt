/*
 * Handles the result of the payment authorization activity for a prebooking. An error result sets
 * a bottom-sheet status for known card errors, or falls back to retryOrSelectPaymentMethod, and is
 * then tracked as a failure. An idle result either reauthorizes the booking while the payment
 * method is being changed, or authorizes the prebooking. On success it shows the SUCCESS sheet and
 * later navigates to booking details. Any other result state is ignored.
 */
package app.booking.prebooking

import events.PaymentAuthorizationFailedEvent as PrebookingPaymentAuthorizationFailedEvent
import analytics.PrebookingPaymentAuthorizedEvent
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.UiState
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun confirmPaymentResultCoroutine(
    viewModel: PrebookingPaymentAuthorizationViewModel,
    resultCode: Int,
    data: Intent?,
) {
    // The use case turns the raw resultCode and Intent into a UiState, so only its result is
    // checked below.
    val containerResult = viewModel.authorizePaymentUseCase.handleActivityResult(resultCode, data)
    when (containerResult) {
        is UiState.UiError -> {
            val errorCode = containerResult.error?.code
            when (errorCode) {
                "card_declined" -> {
                    // The loop rereads the state and retries until compareAndSet succeeds, so a
                    // concurrent state change is not overwritten. Only bottomSheetState is
                    // replaced.
                    while (true) {
                        val currentState = viewModel.state.value
                        val updatedState =
                            currentState.copy(bottomSheetState = PrebookingViewStatus.ERROR_CARD_DECLINED)

                        if (viewModel.state.compareAndSet(currentState, updatedState)) {
                            break
                        }
                    }
                }
                "expired_card" -> {
                    while (true) {
                        val currentState = viewModel.state.value
                        val updatedState =
                            currentState.copy(bottomSheetState = PrebookingViewStatus.ERROR_CARD_EXPIRED)

                        if (viewModel.state.compareAndSet(currentState, updatedState)) {
                            break
                        }
                    }
                }
                "insufficient_funds" -> {
                    while (true) {
                        val currentState = viewModel.state.value
                        val updatedState =
                            currentState.copy(bottomSheetState = PrebookingViewStatus.ERROR_INSUFFICIENT_FUNDS)

                        if (viewModel.state.compareAndSet(currentState, updatedState)) {
                            break
                        }
                    }
                }
                else -> {
                    // Unrecognized or null error codes set no card status and go straight to
                    // retrying or choosing another payment method.
                    viewModel.retryOrSelectPaymentMethod()
                }
            }
            // This runs for every error code, including the fallback, before returning.
            trackEventSuspend(viewModel.eventTracker, PrebookingPaymentAuthorizationFailedEvent)
            return
        }
        UiState.UiIdle -> {
            // Without a loaded booking, an idle result does nothing.
            val domainBooking = viewModel.booking ?: return
            if (viewModel.changingPaymentMethod) {
                viewModel.authorizeBooking(domainBooking)
                // The flag is cleared only after authorizeBooking returns, so the next idle result
                // takes the authorizePrebooking path.
                viewModel.changingPaymentMethod = false
                return
            } else {
                val priceResult =
                    viewModel.authorizePaymentUseCase.authorizePrebooking(domainBooking)
                if (priceResult is UiState.UiError) {
                    viewModel.messageLiveData.postValue(OneShotEvent(GenericDialogErrorEvent()))
                    viewModel.retryOrSelectPaymentMethod()
                    trackEventSuspend(viewModel.eventTracker, PrebookingPaymentAuthorizationFailedEvent)
                    return
                } else if (priceResult != UiState.UiIdle) {
                    return
                } else {
                    trackEventSuspend(viewModel.eventTracker, PrebookingPaymentAuthorizedEvent)
                    while (true) {
                        val currentState2 = viewModel.state.value
                        val updatedState2 =
                            currentState2.copy(bottomSheetState = PrebookingViewStatus.SUCCESS)

                        if (viewModel.state.compareAndSet(currentState2, updatedState2)) {
                            break
                        }
                    }

                    // The SUCCESS sheet stays up for 2000 ms before navigation is started.
                    delay(2000L)
                    // Navigation runs in a new coroutine on the main dispatcher within
                    // viewModelScope, so this function returns without waiting for it.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        navigateToBookingDetailsCoroutine(viewModel)
                    }
                }
            }
        }
        else -> return
    }
}
