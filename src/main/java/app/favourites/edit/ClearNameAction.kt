/*
 * Clears the favourite's name by passing an empty string to updateName.
 */
package app.favourites.edit

internal class ClearNameAction(
    private val viewModel: EditFavouriteViewModel
) : () -> Unit {
    override fun invoke() = viewModel.updateName("")
}
