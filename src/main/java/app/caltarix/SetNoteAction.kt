/*
 * Passes typed text to setDestination, then refreshes the save button after each change.
 */
package app.caltarix

internal class SetNoteAction(
    private val viewModel: CaltaRixViewModel2,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setDestination(value)
        viewModel.updateSaveButton()
    }
}
