/*
 * Invoking it only calls the view model's onClose callback and returns its result.
 */
package app.booking.prebooking

class RequestEditPrebookingReference(
  private val viewModel: BasePreBookingViewModel,
) : () -> Unit {
  override fun invoke() =
    viewModel.onClose.invoke()
}
