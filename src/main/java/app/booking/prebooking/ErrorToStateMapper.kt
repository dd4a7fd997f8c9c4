/*
 * Maps any AppError to a plain GenericDialogErrorEvent, ignoring what the error holds.
 */
package app.booking.prebooking

import app.dialogs.GenericDialogErrorEvent
import app.error.AppError

object ErrorToStateMapper : (AppError) -> GenericDialogErrorEvent {
    override fun invoke(error: AppError): GenericDialogErrorEvent =
        GenericDialogErrorEvent()
}
