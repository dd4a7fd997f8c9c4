/*
 * Stores the typed flight number, then refreshes the save button after each keystroke or change.
 */
package app.caltarix

internal class SetFlightNumberAction(
    private val viewModel: CaltaRixViewModel2,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setFlightNumber(value)
        viewModel.updateSaveButton()
    }
}
