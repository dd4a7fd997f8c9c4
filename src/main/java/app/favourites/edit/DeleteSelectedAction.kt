/*
 * Forwards a delete selection to the view model's onDeleteSelected.
 */
package app.favourites.edit

internal class DeleteSelectedAction(
    private val viewModel: EditFavouriteViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onDeleteSelected()
}
