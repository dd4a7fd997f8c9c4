/*
 * Saves the edited booking through bookingUpdater.updateBookingFromMemory and maps each outcome to
 * view-model updates. Every branch except BookingPaymentRequiresActionError clears the action
 * bar's isLoading flag. Every branch except that one and BookingConfirmed also calls hideLoading
 * and routes a dialog event toward messageEvent. A confirmed save calls onSaveAction and then
 * onFlightInfoSelected, while a payment that needs action only refreshes fare info. The scope
 * parameter is not used.
 */
package app.booking.prebooking

import app.booking.result.BookingOutcome as BookingConfirmationOutcome
import app.core.OneShotEvent
import app.dialogs.BookingCountValidationError
import app.dialogs.BookingDateValidationError
import app.dialogs.DuplicatedPrebookError
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.dialogs.GenericPrebookingUpdateDialogErrorEvent
import app.dialogs.NoCoverageDispatchError
import app.dialogs.PickupTimeTooFarErrorEvent
import app.dialogs.PickupTimeTooSoonErrorEvent
import app.dialogs.PreAuthAmountTooLargeError
import kotlinx.coroutines.CoroutineScope

class RequestSaveCoroutine(
    val viewModel: EditPrebookingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any outcome type not matched by a branch below falls to else and gets the generic
        // update-error dialog.
        when (val result = viewModel.bookingUpdater.updateBookingFromMemory()) {
            is BookingConfirmationOutcome.BookingConfirmed -> {
                // Uses the current action-bar value; if none is set, null is posted.
                viewModel.actionBarLiveData.postValue(
                    viewModel.actionBarLiveData.value?.copy(isLoading = false)
                )
                // onSaveAction runs before onFlightInfoSelected, and hideLoading is not called on
                // this path.
                viewModel.onSaveAction()
                viewModel.onFlightInfoSelected()
            }
            is BookingConfirmationOutcome.BookingCountValidationError -> {
                viewModel.actionBarLiveData.postValue(
                    viewModel.actionBarLiveData.value?.copy(isLoading = false)
                )
                viewModel.hideLoading()
                // createErrorDialog gets two builders: one for the specific count-validation
                // dialog and one that takes an error and builds the backend-message dialog. Its
                // return value is wrapped in OneShotEvent and posted. The two builders attach
                // different shown callbacks.
                viewModel.messageEvent.postValue(
                    OneShotEvent(
                        result.error.createErrorDialog(
                            onClick = {
                                BookingCountValidationError(
                                    onShownCallback = BookingValidationErrorDialogAction(
                                        viewModel
                                    )
                                )
                            },
                            onGenericError = { error ->
                                GenericDialogErrorEventMessageFromBE(
                                    appError = error,
                                    onShownCallback = DismissValidationErrorReference(viewModel)
                                )
                            }
                        )
                    )
                )
            }
            is BookingConfirmationOutcome.BookingDateValidationError -> {
                viewModel.actionBarLiveData.postValue(
                    viewModel.actionBarLiveData.value?.copy(isLoading = false)
                )
                viewModel.hideLoading()
                // Unlike the createErrorDialog branches, handleError receives lambdas that post
                // the event themselves. Nothing reaches messageEvent here unless handleError
                // invokes one of them.
                result.error.handleError(
                    onClick = {
                        viewModel.messageEvent.postValue(
                            OneShotEvent(
                                BookingDateValidationError(
                                    positiveAction = BookingValidationDialogReference(
                                        viewModel
                                    )
                                )
                            )
                        )
                    },
                    onGenericError = { error ->
                        viewModel.messageEvent.postValue(
                            OneShotEvent(
                                GenericDialogErrorEventMessageFromBE(
                                    appError = error,
                                    onShownCallback = BookingValidationErrorDialogShownFunction(
                                        viewModel
                                    )
                                )
                            )
                        )
                    }
                )
            }
            is BookingConfirmationOutcome.BookingDispatchError -> {
                viewModel.actionBarLiveData.postValue(
                    viewModel.actionBarLiveData.value?.copy(isLoading = false)
                )
                viewModel.hideLoading()
                // Dismissing the specific dialog goes to TrackNoCoverageErrorRef, while the
                // generic dialog's shown callback is TrackNoCoverageErrorAltRef.
                viewModel.messageEvent.postValue(
                    OneShotEvent(
                        result.error.createErrorDialog(
                            onClick = {
                                NoCoverageDispatchError(
                                    onDismiss = TrackNoCoverageErrorRef(
                                        viewModel
                                    )
                                )
                            },
                            onGenericError = { error ->
                                GenericDialogErrorEventMessageFromBE(
                                    appError = error,
                                    onShownCallback = TrackNoCoverageErrorAltRef(viewModel)
                                )
                            }
                        )
                    )
                )
            }
            is BookingConfirmationOutcome.DuplicateBookingError -> {
                viewModel.actionBarLiveData.postValue(
                    viewModel.actionBarLiveData.value?.copy(isLoading = false)
                )
                viewModel.hideLoading()
                // createErrorMessage gets only the specific builder; no generic builder is passed
                // on this path.
                viewModel.messageEvent.postValue(
                    OneShotEvent(
                        result.error.createErrorMessage(
                            onClick = { DuplicatedPrebookError }
                        )
                    )
                )
            }
            is BookingConfirmationOutcome.BookingPaymentRequiresActionError -> {
                // Neither loading flag changes and no dialog is posted. If the outcome carries no
                // booking, nothing happens at all.
                result.booking?.let { viewModel.updateFareInfo(it) }
            }
            is BookingConfirmationOutcome.PickupTimeUpdateTooSoonError -> {
                viewModel.actionBarLiveData.postValue(
                    viewModel.actionBarLiveData.value?.copy(isLoading = false)
                )
                // Here hideLoading runs after the error is handled rather than before, and the
                // generic dialog carries no shown callback.
                result.error.handleError(
                    onClick = {
                        viewModel.messageEvent.postValue(OneShotEvent(PickupTimeTooSoonErrorEvent))
                    },
                    onGenericError = { error ->
                        viewModel.messageEvent.postValue(
                            OneShotEvent(GenericDialogErrorEventMessageFromBE(appError = error))
                        )
                    }
                )
                viewModel.hideLoading()
            }
            is BookingConfirmationOutcome.PickupTimeUpdateTooFarIntoTheFutureError -> {
                viewModel.actionBarLiveData.postValue(
                    viewModel.actionBarLiveData.value?.copy(isLoading = false)
                )
                // Same shape as the duplicate-booking branch, but hideLoading follows the post
                // instead of preceding it.
                viewModel.messageEvent.postValue(
                    OneShotEvent(
                        result.error.createErrorMessage(
                            onClick = { PickupTimeTooFarErrorEvent }
                        )
                    )
                )
                viewModel.hideLoading()
            }
            is BookingConfirmationOutcome.PreAuthAmountTooLargeError -> {
                viewModel.actionBarLiveData.postValue(
                    viewModel.actionBarLiveData.value?.copy(isLoading = false)
                )
                viewModel.hideLoading()
                viewModel.messageEvent.postValue(
                    OneShotEvent(
                        result.error.createErrorMessage(
                            onClick = { PreAuthAmountTooLargeError }
                        )
                    )
                )
            }
            else -> {
                // The fallback hides loading and posts a generic update error built with null,
                // then clears action-bar loading last.
                viewModel.hideLoading()
                viewModel.messageEvent.postValue(
                    OneShotEvent(GenericPrebookingUpdateDialogErrorEvent(null))
                )

                viewModel.actionBarLiveData.postValue(viewModel.actionBarLiveData.value?.copy(isLoading = false))
            }
        }
    }
}
