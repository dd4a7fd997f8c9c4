/*
 * With a loaded booking, dismisses the screen and then shows the prompt for that booking.
 */
package app.booking.prebooking

suspend fun navigateToBookingDetailsCoroutine(viewModel: PrebookingPaymentAuthorizationViewModel) {
    viewModel.booking?.let {
        viewModel.screenCallbacks.dismiss()
        viewModel.screenCallbacks.showPrompt(it)
    }
}
