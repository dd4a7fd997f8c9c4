/*
 * Clears the airline value, then asks the view model to refresh the save button.
 */
package app.caltarix

internal class ClearAirlineAction(
    private val viewModel: CaltaRixViewModel2,
) : () -> Unit {
    override fun invoke() {
        viewModel.setAirline("")
        viewModel.updateSaveButton()
    }
}
