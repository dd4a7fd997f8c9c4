/*
 * Forwards dismissal to the view model, which calls onCancel.
 */
package app.favourites.edit

internal class RequestDismissAction(
    private val viewModel: EditFavouriteViewModel
) : () -> Unit {
    override fun invoke() = viewModel.requestDismiss()
}
