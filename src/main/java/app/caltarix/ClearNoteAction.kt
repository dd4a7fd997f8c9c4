/*
 * Clears the value held by setDestination, then refreshes the save button.
 */
package app.caltarix

internal class ClearNoteAction(
    private val viewModel: CaltaRixViewModel2,
) : () -> Unit {
    override fun invoke() {
        viewModel.setDestination("")
        viewModel.updateSaveButton()
    }
}
