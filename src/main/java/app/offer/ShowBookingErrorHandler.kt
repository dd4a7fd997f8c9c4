/*
 * Builds an error dialog for a no-cash-allowed booking outcome, with the app name and an action
 * that records analytics.
 */
package app.offer

import app.errors.createErrorDialog
import app.error.AppError
import app.booking.result.BookingOutcome
import app.util.getAppString
import fi.taksitampere.mobile.R

class ShowBookingErrorHandler(
    private val viewModel: OfferViewModelImpl,
    private val resultHolder: BookingOutcome
) : (AppError?) -> Any? {
    override fun invoke(error: AppError?): Any? {
        // The message comes from resultHolder, not the argument; another outcome type makes this
        // cast throw.
        val message = (resultHolder as BookingOutcome.NoCashAllowedError).error?.message
        val viewModel = this.viewModel
        val appName = viewModel.getAppString(R.string.app_name)
        return createErrorDialog(message, viewModel.getApplication(), appName, ShowErrorDialogAction(viewModel))
    }
}
