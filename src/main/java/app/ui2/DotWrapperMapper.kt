/*
 * Wraps an app error in a dialog error event, as a function object for call sites that expect an
 * error-to-event mapper.
 */
package app.ui2

import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

internal object DotWrapperMapper : (AppError) -> GenericDialogErrorEventMessageFromBE {
    override fun invoke(error: AppError): GenericDialogErrorEventMessageFromBE {
        return GenericDialogErrorEventMessageFromBE(error)
    }
}
