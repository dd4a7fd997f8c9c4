/*
 * Clears the flight number, then refreshes the save button so it reflects the now-empty field.
 */
package app.caltarix

internal class ClearFlightNumberAction(
    private val viewModel: CaltaRixViewModel2,
) : () -> Unit {
    override fun invoke() {
        viewModel.setFlightNumber("")
        viewModel.updateSaveButton()
    }
}
